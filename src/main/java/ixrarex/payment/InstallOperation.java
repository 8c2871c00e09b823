package ixrarex.payment;

/**
 * A reader update's install: the update is installed, then the reader's session is restarted; the
 * callback hears that the reader is back, or that the install failed.
 */
public class InstallOperation {
    public final PackageInstaller installer;
    public final RebootActions callback;

    public InstallOperation(PackageInstaller installer, RebootActions callback) {
        this.installer = installer;
        this.callback = callback;
    }

    public void run() {
        installer.install(this);
    }

    public void onInstalled(boolean success) {
        if (!success) {
            callback.onError();
            return;
        }
        installer.restart(new Callback2() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }
}
