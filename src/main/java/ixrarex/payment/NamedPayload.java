/*
 * Pairs a name with a ReaderModel2 payload in an immutable holder.
 */
package ixrarex.payment;

public class NamedPayload {
    public final String name;
    public final ReaderModel2 payload;

    public NamedPayload(String name, ReaderModel2 payload) {
        this.name = name;
        this.payload = payload;
    }
}
