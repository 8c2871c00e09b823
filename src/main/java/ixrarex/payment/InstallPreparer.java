package ixrarex.payment;

/**
 * Readies a reader update's install: the reader is disconnected first; a clean disconnect starts
 * the install, a failed one stops it.
 */
public class InstallPreparer {
    public final DisconnectHelper device;

    public InstallPreparer(DisconnectHelper device) {
        this.device = device;
    }

    public void prepare(final Startable install) {
        device.disconnect(new LifecycleListener() {
            @Override
            public void onStart() {
                install.start();
            }

            @Override
            public void onStop() {
                install.stop();
            }
        });
    }
}
