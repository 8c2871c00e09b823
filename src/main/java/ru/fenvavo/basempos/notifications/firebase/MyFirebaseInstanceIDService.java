/*
 * On a Firebase token refresh, logs whether a token was obtained without printing the token
 * itself, then ends any active external session.
 */
package ru.fenvavo.basempos.notifications.firebase;

import ixrarex.payment.Log2;
import ixrarex.payment.SessionHelper;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * This class handles Firebase token refreshes
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

	@Override
	public void onTokenRefresh() {
		// Get updated InstanceID token.
		String refreshedToken = FirebaseInstanceId.getInstance().getToken();
		Log2.log("Refreshed token: %s", refreshedToken == null ? null : "<hidden>");
		clearInstanceId();
	}

	public final void clearInstanceId() {
		// Because of this guard, nothing happens when no session is active.
		if(SessionHelper.isSessionActive()) {
			SessionHelper.finishExternalSession();
		}
	}

}
