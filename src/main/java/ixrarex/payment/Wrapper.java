/*
 * Non-null holder: the constructor rejects null with IllegalArgumentException, so value is never
 * null.
 */
package ixrarex.payment;

public class Wrapper<T> {
    public final T value;

    public Wrapper(T cls) {
        if (cls != null) {
            this.value = cls;
            return;
        }
        throw new IllegalArgumentException("Wrapped Object can not be null.");
    }
}
