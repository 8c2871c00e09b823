/*
 * Handles a launch from a push notification. If the app has a session presenter, it turns the
 * intent action into a confirmation type and forwards it to the presenter along with the intent's
 * extras. In every case it then closes itself.
 */
package ru.fenvavo.basempos.notifications;

import ixrarex.payment.AppBase;
import ixrarex.payment.BaseTransactionPresenter;
import ixrarex.payment.ConfirmationType;
import app.ixrarex.payment.ConfirmationTypeParser;
import app.ixrarex.payment.DataWrapper;
import ixrarex.payment.Log2;
import ixrarex.payment.ScreenContext;

import android.os.Bundle;

public class ProxyActionActivity extends ScreenContext {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Log2.info("Push notification was received in proxy activity");

		BaseTransactionPresenter flowController = ((AppBase) getApplication()).sessionState;
		if(flowController != null) {
			ConfirmationType confirmationType = new ConfirmationTypeParser().parse(getIntent().getAction());
			Bundle bundle = getIntent().getExtras();
			// Extras are read by key through getString when the presenter asks for them. With no
			// extras, the event gets null data.
			flowController.onEvent(confirmationType, bundle == null ? null : DataWrapper.wrap(bundle::getString));
		}

		finish();
	}
}
