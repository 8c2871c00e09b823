package ixrarex.payment;

/**
 * Holds a <tt>value</tt> together with a <tt>count</tt>.
 *
 * @param <T> the type of the <tt>value</tt>
 */
public class ValueHolder5<T> {

    public final T value;
    public int count;

    /**
     * With this constructor count starts at 0. value is fixed, while count can be changed later.
     */
    public ValueHolder5(T value) {
        this.value = value;
    }

    public ValueHolder5(T value, int count) {
        this.value = value;
        this.count = count;
    }
}
