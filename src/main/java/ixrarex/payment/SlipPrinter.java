/*
 * Base for flows that report an operation's result to the user. It holds the activity supplier and
 * router, posts message display to the UI thread and gates a request on Bluetooth being on.
 * handleOperation decides whether to run an operation at once or show its UI first, based on the
 * reason and the slip printing setting.
 */
package ixrarex.payment;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

public abstract class SlipPrinter {

    public OperationKind2 operationKind;
    public Supplier2<ActivityContext> activitySupplier;
    public NavigationRouter router;

    public SlipPrinter(Supplier2<ActivityContext> supplier, NavigationRouter scenarioModel) {
        this.activitySupplier = supplier;
        this.router = scenarioModel;

    }

    public ActivityContext getActivity() {
        return this.activitySupplier.get();
    }

    public void showMessage(ActivityContext activity, OperationKind2 supportResultCode, String message, String description) {
        activity.runOnUiThread(new ShowMessageRunnable(this, message, description, supportResultCode, activity));
    }

    public void requireBluetoothEnabled(final Runnable request) {
        // The request runs at once when Bluetooth is on or the device is a known one. Otherwise
        // the request goes to a listener registered on the activity, and an enable-Bluetooth
        // prompt is started. The listener is added before the prompt starts, so it is in place
        // when the result returns.
        if (BluetoothAdapter.getDefaultAdapter().isEnabled() || DeviceMatcher.isKnownDevice()) {
            request.run();
        } else {
            final Intent enableBluetoothIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
            int requestCode = 1;
            this.activitySupplier.get().resultListeners.listeners.add(new ActivityResultListener2(request));
            this.activitySupplier.get().startActivityForResult(enableBluetoothIntent, requestCode);
        }
    }

    public void handleOperation(ActivityContext activity, OperationKind2 openReason, String title, boolean openToRight, Runnable operation) {
        ActionHost actionHost = new ActionHost(activity, openReason, title, openToRight, operation);
        Runnable action;
        // Reasons with ordinal 2 or 15 consult the slip printing setting: ordinal 1 or 2 runs the
        // operation directly, and any other value runs the ActivityUiRunnable on the calling
        // thread. Every other reason posts an ActionUiRunnable to the UI thread.
        switch (openReason.ordinal()) {
            case 2:
            case 15:
                action = new ActivityUiRunnable(actionHost);
                int stateOfView = activity.getSessionApp().coreClient.getProvider().getSettings()
                        .slipPrinting
                        .ordinal();
                if (stateOfView == 1 || stateOfView == 2) {
                    operation.run();
                } else {
                    action.run();
                }
                break;
            default:
                action = new ActionUiRunnable(actionHost);
                actionHost.activity.runOnUiThread(action);
                break;
        }
    }
}
