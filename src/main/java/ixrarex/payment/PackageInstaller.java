package ixrarex.payment;

import android.os.RemoteException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Installs a downloaded reader update (the DownloadSession file) through the device's system
 * service, silently, and restarts the device afterwards; the work runs on its own thread.
 */
public class PackageInstaller {
    public final DisconnectHelper device;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public PackageInstaller(DisconnectHelper device) {
        this.device = device;
    }

    public SystemHandler system() throws RemoteException {
        SystemHandler system = SdkServiceConnector.getInstance().dataService;
        if (system == null) {
            throw new RemoteException("The device's system service is not connected");
        }
        return system;
    }

    /** Installs the downloaded package for this app; the callback hears the result. */
    public void install(ApkInstallResultCallback callback) throws RemoteException {
        system().silentInstallApk(new DownloadSession().file().getAbsolutePath(),
                AppContextHolder.application.getPackageName(), callback);
    }

    public void reboot() throws RemoteException {
        system().reboot();
    }
}
