/*
 * Captures an app handle together with its application context, rejecting a handle that has been
 * deleted.
 */
package ixrarex.payment;

import android.content.Context;

public final class FirebaseAppContext {
    public final Context context;
    public final AppHandle firebaseApp;

    public FirebaseAppContext(AppHandle firebaseApp) {
	// The check runs before the context is read, so a deleted handle fails here and never yields a
	// context.
	firebaseApp.checkNotDeleted();
        this.context = firebaseApp.applicationContext;
        this.firebaseApp = firebaseApp;
    }
}
