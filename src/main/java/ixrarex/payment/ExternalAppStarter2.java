/*
 * A Runnable that sends four explicit broadcasts, one after another, through the context taken
 * from the session's components. Each intent carries its own action and names a single receiver
 * component, so only that receiver gets it, and each sets the flag that lets it reach stopped
 * packages. The last two broadcasts go to the same receiver with different actions, a service
 * start followed by an update. sendBroadcast returns without waiting for the receivers, so run
 * finishes before they handle the intents.
 */
package ixrarex.payment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public final class ExternalAppStarter2 implements Runnable {
    public final PaymentSession host;

    public ExternalAppStarter2(PaymentSession paymentSession) {
        host = paymentSession;
    }

    @Override
    public final void run() {
        Context context = host.components.contextSupplier.get().context;
        Log2.log("startAllExternal");
        // The first broadcast targets the store package's auto-start receiver.
        ComponentName componentName = new ComponentName("ru.fenvavo.store", "ru.fenvavo.store.receiver.AutoStartReceiver");
        Intent intent = new Intent();
        intent.setAction("StoreStartServicesReceiverActionName");
        // The flag lets the broadcast reach apps that were never launched or were force-stopped.
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.setComponent(componentName);
        context.sendBroadcast(intent);
        // The second targets the tracker package's auto-start receiver.
        componentName = new ComponentName("com.m4bank.aisinotracker", "com.m4bank.aisinotracker.service.AutoStartTrackerReceiver");
        intent = new Intent();
        intent.setAction("TrackerStartServicesReceiverActionName");
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.setComponent(componentName);
        context.sendBroadcast(intent);
        // The third and fourth target the same receiver in the updater package: the service-start
        // action is sent first, then the update action.
        componentName = new ComponentName("ru.fenvavo.aisinofirmwareupdater", "ru.fenvavo.aisinofirmwareupdater.core.external.ExternalActionsReceiver");
        intent = new Intent();
        intent.setAction("TmsStartServiceReceiverActionName");
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.setComponent(componentName);
        context.sendBroadcast(intent);
        componentName = new ComponentName("ru.fenvavo.aisinofirmwareupdater", "ru.fenvavo.aisinofirmwareupdater.core.external.ExternalActionsReceiver");
        intent = new Intent();
        intent.setAction("TmsStartUpdateReceiverActionName");
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.setComponent(componentName);
        context.sendBroadcast(intent);
    }
}
