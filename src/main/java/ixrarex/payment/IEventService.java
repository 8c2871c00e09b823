/*
 * Remote interface that logs a package's named event with a Bundle and a timestamp, and reports an
 * int version.
 */
package ixrarex.payment;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IEventService extends IInterface {

     void logEvent(String pkgName, String event, Bundle eventBundle, long timestamp) throws RemoteException;

    int getVersion() throws RemoteException;
}
