package ixrarex.payment;

/**
 * This class define a <code>T</code> value associated to a <code>String</code> name
 *
 * @param <T> the type of the associated value
 */
public class NamedValue<T> {
    public T value;
    public String name;

    /**
     * The value comes before the name in the arguments, and both fields stay mutable.
     */
    public NamedValue(T value, String name) {
        this.name = name;
        this.value = value;
    }
}
