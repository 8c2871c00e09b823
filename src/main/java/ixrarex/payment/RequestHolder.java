package ixrarex.payment;

public class RequestHolder {

    public final RequestData request;
    public AmountViewType amountView;


    /**
     * Only amountView can be reassigned after construction.
     */
    public RequestHolder(AmountViewType amountView, CurrencyMode requestType, RequestData request) {
        this.amountView = amountView;
        this.request = request;
    }
}
