/*
 * Binder interface for loading Play services modules in another process, so every call may throw
 * RemoteException.
 */
package ixrarex.payment;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The dynamic module loader of Play services, reached over a binder.
 */
public interface ModuleLoader extends IInterface {

    /**
     * Two creation calls take the same arguments: a wrapped object, the module's name and a
     * version.
     */
    ObjectWrapper createModule(ObjectWrapper wrapper, String moduleName, int version) throws RemoteException;

    ObjectWrapper createModuleAlt(ObjectWrapper wrapper, String moduleName, int version) throws RemoteException;

    int getModuleVersion(ObjectWrapper wrapper, String moduleName, boolean enabled) throws RemoteException;

    int getModuleVersionAndUpdate(ObjectWrapper wrapper, String moduleName, boolean enabled) throws RemoteException;

    int getSourceVersion() throws RemoteException;
}
