package ixrarex.payment;

/**
 * Implementation of the {@link BaseSymbology} class for barcode input.
 *
 */
public final class BarcodeSymbology extends BaseSymbology {

    /**
     * default constructor.
     */
    public BarcodeSymbology() {
        super();
    }

    @Override
    public InputMethodType getInputMethodType() {
        // The same value for every instance of this class.
        return InputMethodType.Barcode;
    }
}
