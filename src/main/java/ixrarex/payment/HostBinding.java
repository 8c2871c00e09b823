package ixrarex.payment;

/**
 * Writes each callback result into the host's taxData: taxList on success, productType on failure.
 */
public class HostBinding implements ResultCallback9 {

    public final ExpenseFragment host;

    @Override
    public void onSuccess(TaxList taxList){
        host.taxData.taxList = taxList;
    }

    @Override
    public void onFailure(ProductType taxItemList){
        host.taxData.productType = taxItemList;
    }

    public HostBinding(ExpenseFragment host){
        this.host = host;
    }
}
