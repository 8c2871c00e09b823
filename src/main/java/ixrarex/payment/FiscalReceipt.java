package ixrarex.payment;

/**
 * A correction receipt as it goes to the fiscal drive: the request that carries its document.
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
