package ixrarex.payment;

/**
 * A set of disposables that can be added to and removed from.
 */
public interface DisposableContainer {
    /** Adds the disposable, or disposes it at once when the container is already disposed. */
    boolean add(Disposable disposable);

    /** Removes the disposable and disposes it; false when it was not held. */
    boolean delete(Disposable disposable);

    /** Removes the disposable without disposing it; false when it was not held. */
    boolean remove(Disposable disposable);
}
