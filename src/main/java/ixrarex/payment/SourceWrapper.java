package ixrarex.payment;

/**
 * Holds the factory used to create requests.
 */
public class SourceWrapper {
    /**
     * Set at construction; the wrapper never replaces it.
     */
    public final RequestFactory factory;

    /**
     * Constructor of the class
     * @param factory the factory to create the requests
     */
    public SourceWrapper(RequestFactory factory) {
        this.factory = factory;
    }


}
