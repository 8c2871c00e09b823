/*
 * Binder interface with two exchange calls of the same shape: each takes two wrapped objects, a
 * name and an int, returns a wrapper, and may throw RemoteException.
 */
package ixrarex.payment;

import android.os.IInterface;
import android.os.RemoteException;

public interface CardServiceInterface extends IInterface {

    ObjectWrapper processFirstExchange(ObjectWrapper wrapper, String name, int value, ObjectWrapper other) throws RemoteException;

    ObjectWrapper processSecondExchange(ObjectWrapper wrapper, String name, int value, ObjectWrapper other) throws RemoteException;
}
