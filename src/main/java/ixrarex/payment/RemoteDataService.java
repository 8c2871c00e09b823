/*
 * Binder interface that sends a nonce, a certificate URL and an AttestationCallback to a remote
 * service.
 */
package ixrarex.payment;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteDataService extends IInterface {
  void sendData(AttestationCallback callback, byte[] nonce, String certsUrl) throws RemoteException;
}
