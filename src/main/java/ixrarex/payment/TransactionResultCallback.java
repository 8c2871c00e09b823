/*
 * Reader event listener that reports a transaction outcome to the payment flow. A successful
 * event's name goes straight to the activity's success handler; any other outcome runs a failure
 * task on the UI thread. Item selections are ignored.
 */
package ixrarex.payment;

public class TransactionResultCallback implements ReaderEventListener2 {

	public final ConfigProvider4 presenter;

	public TransactionResultCallback(ConfigProvider4 presenter, PaymentMarker marker) {
		this.presenter = presenter;
	}

	@Override
	public void onItemSelected(int code) {
	}

	@Override
	public void onEvent(NamedRequest event) {
		NamedRequest response = (NamedRequest) event;
		// presenter must be a ResultForwarder whose handler is a PaymentFlowController, or these
		// casts throw.
		if (response.source == AuthResult2.SUCCESSFUL) {
			String name = response.name;
			((PaymentFlowController) ((ResultForwarder) presenter).handler).activity.onTransactionSuccess(name);
            return;
		}
		String name = response.name;
		PaymentFlowController controller = (PaymentFlowController) ((ResultForwarder) presenter).handler;
		controller.activity.runOnUiThread(new TransactionFailureTask(controller, name));
    }

}
