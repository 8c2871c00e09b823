/*
 * Stateless consumer, shared as INSTANCE, that debug-logs the integer code a public key load ended
 * with.
 */
package ixrarex.payment;

public final class PublicKeyLoadLogger implements ChainableConsumer {
    public static final PublicKeyLoadLogger INSTANCE = new PublicKeyLoadLogger();

    @Override
    public final void accept(Object obj) {
        Log2.debug("The public key loading ends with %s", (Integer) obj);
    }
}
