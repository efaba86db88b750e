// Stand-in for the ads SDK's object wrapper, which can't be had here: holds one value.
package wrapping;

public class ValueWrapper {

    public final Object value;

    public ValueWrapper(Object value) {
        this.value = value;
    }
}
