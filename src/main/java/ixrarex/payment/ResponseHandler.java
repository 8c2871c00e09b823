/*
 * Adapter that routes CodedRequest results to its PaymentView3. A SUCCESSFUL source shows the
 * status code; any other source, null included, is wrapped with its data and error codes in a
 * Notification2 for onCompleted.
 */
package ixrarex.payment;

public class ResponseHandler extends Adapter<PaymentView3> implements ServiceCallback3 {
    public ResponseHandler(PaymentView3 view) {
        super(view);
    }

    @Override
    public void onEvent(CodedRequest request) {
        AuthResult2 kind = request.source;
        if (kind == AuthResult2.SUCCESSFUL) {
            this.view.showErrorCode(request.statusCode);
        } else {
            this.view.onCompleted(new Notification2<>(kind, request.dataCode, request.errorCode));
        }
    }

    /**
     * The chosen item's id reaches the view as its int result.
     */
    @Override
    public void onItemSelected(int id) {
        this.view.onResult(id);
    }
}
