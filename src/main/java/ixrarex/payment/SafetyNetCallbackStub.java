/*
 * Abstract binder stub registered under the SafetyNet callbacks interface descriptor, leaving the
 * callbacks to subclasses.
 */
package ixrarex.payment;

public abstract class SafetyNetCallbackStub extends BaseBinderStub implements AttestationCallback {

    public SafetyNetCallbackStub() {
        super("com.google.android.gms.safetynet.internal.ISafetyNetCallbacks");
    }

}
