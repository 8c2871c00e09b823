package ixrarex.payment;

/**
 * Holds one initializer reference that is fixed at construction.
 */
public class InitializerHolder {

    public final ContextInitializer2 initializer;

    /**
     * Instantiates a new Initializer holder.
     *
     * @param initializer the initializer
     */
    public InitializerHolder(ContextInitializer2 initializer) {
        this.initializer = initializer;
    }
}
