package ixrarex.payment;

/**
 * The payment API's report request (a report run's PaymentRequestHandler): the X report the
 * settings' reports and the external short report ask for, sent to the server's json/xReport, the
 * tree's path of the X report (XReportRequest); its answer is the day's operations and totals
 * (PaymentApiResponse). It carries its body (the credentials, the request's id and the page),
 * which has no wire keys in the tree: it is not sent, only the message's own fields (the session).
 */
@RequestPath("json/xReport")
public class PaymentApiRequest extends BaseMessage {
    public final transient PaymentRequestBody body;

    public PaymentApiRequest(PaymentRequestBody body) {
        this.body = body;
    }
}
