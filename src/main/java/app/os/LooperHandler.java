/*
 * Handler bound to the given looper, so its messages run on that looper's thread; kind is fixed at
 * construction.
 */
package app.os;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler on the given looper, tagged with the kind its creator passed.
 */
public final class LooperHandler extends Handler {
	public final int kind;

	public LooperHandler(Looper looper, int kind) {
		super(looper);
		this.kind = kind;
	}
}
