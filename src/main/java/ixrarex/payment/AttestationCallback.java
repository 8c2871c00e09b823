package ixrarex.payment;

import android.os.IInterface;

/**
 * The binder interface through which the SafetyNet service answers a request
 * (com.google.android.gms.safetynet.internal.ISafetyNetCallbacks); its stub reads the answers.
 */
public interface AttestationCallback extends IInterface {
}
