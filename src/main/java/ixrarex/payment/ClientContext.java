package ixrarex.payment;

/**
 * What the HTTP client checks server certificates with.
 */
public class ClientContext {

    /** Cleans presented certificate chains; set when the client is built. */
    public ChainCleaner trustManager;
}
