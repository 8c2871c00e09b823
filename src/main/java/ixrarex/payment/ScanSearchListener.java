package ixrarex.payment;

/**
 * The operations list's barcode scan: a scanned code is searched for in the list; leaving the
 * scanner without a code keeps the list as it is.
 */
public final class ScanSearchListener implements app.ixrarex.payment.ScanResultListener {
    public final OperationsListFragment fragment;

    public ScanSearchListener(OperationsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String barcode) {
        fragment.searchFor(barcode);
    }

    @Override
    public void onCancel() {
        Log2.debug("Barcode scan cancelled");
    }
}
