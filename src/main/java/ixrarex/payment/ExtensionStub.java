package ixrarex.payment;

/**
 * Concrete subclass adding no behaviour beyond BaseExtension.
 */
public class ExtensionStub extends BaseExtension {
    public ExtensionStub() {
        super();
    }
}
