package ixrarex.payment;

public class RequestHolder {

    /** The presenter of the amount field this view state belongs to. */
    public final AmountViewListener request;
    public AmountViewType amountView;


    /**
     * Only amountView can be reassigned after construction.
     */
    public RequestHolder(AmountViewType amountView, CurrencyMode requestType, AmountViewListener request) {
        this.amountView = amountView;
        this.request = request;
    }
}
