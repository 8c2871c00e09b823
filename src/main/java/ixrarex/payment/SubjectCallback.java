package ixrarex.payment;

/**
 * Writes the amount screen's spinner choices into its selection: the tax rate on success, the
 * accounting subject (product type) on failure, as SubjectSpinnerBinder reports them.
 */
public class SubjectCallback implements ResultCallback9 {

    public final AmountFragment host;

    public SubjectCallback(AmountFragment host) {
        this.host = host;
    }

    @Override
    public void onSuccess(TaxRate3 taxRate) {
        host.selection.detail = taxRate;
    }

    @Override
    public void onFailure(ProductType productType) {
        host.selection.operationType = productType;
    }
}
