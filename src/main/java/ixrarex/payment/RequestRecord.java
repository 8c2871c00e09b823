/*
 * Groups a request context, a tag, an approval flag that may be null, and a response controller in
 * public mutable fields.
 */
package ixrarex.payment;

public class RequestRecord {


    public ActivityContext request;
    public String tag;
    public Boolean approved;
    public CardTransactionFlowController2 response;

    public RequestRecord(ActivityContext request, String tag, Boolean approved, CardTransactionFlowController2 response) {
        this.request = request;
        this.tag = tag;
        this.approved = approved;
        this.response = response;
    }
}
