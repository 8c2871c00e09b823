/*
 * Binder interface whose single call sends a Bundle and returns a Bundle.
 */
package ixrarex.payment;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {
    Bundle requestReferrer(Bundle bundle) throws RemoteException;
}
