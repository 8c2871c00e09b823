package ixrarex.payment;

/**
 * Concrete subclass adding no behaviour beyond ExtensionDescriptor.
 */
public class ExtensionStub extends ExtensionDescriptor {
    public ExtensionStub() {
        super();
    }
}
