package ixrarex.payment;

/**
 * Writes each callback result into the host's operationInfo: the detail on success, the operation
 * type on failure.
 */
public class HostBinding implements ResultCallback9 {

    public final ExpenseFragment host;

    @Override
    public void onSuccess(TaxRate3 taxList){
        host.operationInfo.detail = taxList;
    }

    @Override
    public void onFailure(ProductType taxItemList){
        host.operationInfo.operationType = taxItemList;
    }

    public HostBinding(ExpenseFragment host){
        this.host = host;
    }
}
