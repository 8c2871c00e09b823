/*
 * Codec adapter that only keeps a reference to its SessionHost.
 */
package ixrarex.payment;

public final class SessionCallbackAdapter implements TypeRegistry.Codec {

    public final SessionHost owner;

    public SessionCallbackAdapter(SessionHost owner) {
        this.owner = owner;
    }
}
