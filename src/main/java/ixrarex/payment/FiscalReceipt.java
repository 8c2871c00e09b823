package ixrarex.payment;

/**
 * What goes to the cashbox (a receipt, a correction, a cycle open or close): the request that
 * carries its document.
 */
public class FiscalReceipt {
    private FiscalRequest request;

    public FiscalRequest getRequest() {
        return request;
    }

    public void setRequest(FiscalRequest request) {
        this.request = request;
    }
}
