package ixrarex.payment;

/**
 * Base of the callback adapters: holds the view (or delegate) that the adapter reports to.
 *
 * @param <T> the type of the view
 */
public class Adapter<T> {

    public final T view;

    public Adapter(T view) {
        this.view = view;
    }
}
