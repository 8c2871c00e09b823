package ixrarex.payment;

import android.os.RemoteException;

/**
 * A reader update's install: the package is installed, and once the system service reports it
 * installed (result code 0) the device is restarted; the callback hears whether the restart was
 * started, or that the install or the restart failed.
 */
public class InstallOperation {
    public final PackageInstaller installer;
    public final RebootActions callback;

    public InstallOperation(PackageInstaller installer, RebootActions callback) {
        this.installer = installer;
        this.callback = callback;
    }

    public void run() {
        try {
            installer.install(new ApkInstallResultCallback.Stub() {
                @Override
                public void onInstallFinished(String packageName, int resultCode, String message) {
                    if (resultCode != 0) {
                        Log2.warn("Reader update install failed: %s %s", resultCode, message);
                        callback.onError();
                        return;
                    }
                    try {
                        installer.reboot();
                        callback.onSuccess();
                    } catch (RemoteException e) {
                        Log2.error(e);
                        callback.onError();
                    }
                }
            });
        } catch (RemoteException e) {
            Log2.error(e);
            callback.onError();
        }
    }
}
