package ixrarex.payment;

/**
 * The registers of one pass that decodes a message from a byte array: the readers leave the last
 * varint read in tag and the last value read in value; extensions are looked up in
 * extensionRegistry.
 */
public final class DecodeState {
    public int tag;
    public Object value;
    public final ExtensionRegistry extensionRegistry;

    public DecodeState(ExtensionRegistry extensionRegistry) {
        this.extensionRegistry = extensionRegistry;
    }
}
