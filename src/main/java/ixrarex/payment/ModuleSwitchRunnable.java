/*
 * Checks whether a connection module can be used and reports the outcome through a
 * SwitchStateListener that wraps the callback. BLUETOOTH and NFC go through the presenter's
 * requestModuleCheck, each with a system action string and a request code. AUDIO needs no check
 * and reports true at once.
 */
package ixrarex.payment;

import java.util.Objects;

public final class ModuleSwitchRunnable implements Runnable {
    public final ModuleAvailabilityChecker presenter;
    public final ConnectionType module;
    public final TypedMarker3 callback;

    public ModuleSwitchRunnable(ModuleAvailabilityChecker presenter, ConnectionType moduleType, TypedMarker3 switchCallback) {
        this.presenter = presenter;
        this.module = moduleType;
        this.callback = switchCallback;
    }

    @Override
    public final void run() {
        ModuleAvailabilityChecker presenter = this.presenter;
        ConnectionType module = this.module;
        TypedMarker3 callback = this.callback;

        // Fails fast with NullPointerException before any listener is built or any request is
        // made.
        Objects.requireNonNull(presenter);
        SwitchStateListener stateListener = new SwitchStateListener(callback);

        switch (module) {
            case BLUETOOTH:
                presenter.requestModuleCheck(ConnectionType.BLUETOOTH, 
                        "android.bluetooth.adapter.action.REQUEST_ENABLE", 641, 
                        new BooleanConsumer(stateListener));
                return;
            case AUDIO:
                stateListener.accept(true);
                return;
            case NFC:
                presenter.requestModuleCheck(ConnectionType.NFC, 
                        "android.settings.NFC_SETTINGS", 146, 
                        new DelegatingConsumer(stateListener));
                return;
        }
        // Reached by a ConnectionType constant that has no case above. A null module fails
        // earlier, in the switch, with NullPointerException.
        throw new IllegalArgumentException("Request unhandled module switch on " + module);
    }
}
