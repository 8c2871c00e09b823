/*
 * RoamMarker that only holds a ByteSource, set once at construction.
 */
package ixrarex.payment;

public class HostHolder implements RoamMarker {
    public final ByteSource host;

    public HostHolder(ByteSource readable) {
        this.host = readable;
    }
}
