/*
 * Chain step that casts each received object to String and shows it as a barcode in the fragment.
 */
package ixrarex.payment;

public final class StringConsumer implements ChainableConsumer {

    public final BarcodeFragment service;

    @Override
    public final void accept(Object task) {
        this.service.showBarcode((String) task, null);
    }

    public StringConsumer(BarcodeFragment service) {
        this.service = service;
    }
}
