/*
 * Holds an int code with optional text. Text alone gives code 0, and bytes give code 1 with null
 * text.
 */
package app.payload;

import java.util.Objects;

public final class Tag {

	public final int code;
	public final String text;

	public Tag(String text, int code) {
		this.code = code;
		this.text = text;
	}

	public Tag(String text) {
		this.code = 0;
		this.text = text;
	}

	public Tag(byte[] bytes) {
		this.text = null;
		this.code = 1;
		Objects.requireNonNull(bytes);
	}
}
