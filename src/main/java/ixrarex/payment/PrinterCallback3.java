/*
 * Printer registration listener that logs which event happened and then runs the same completion
 * Runnable for both registration and unregistration.
 */
package ixrarex.payment;

public class PrinterCallback3 implements PrinterRegistrationListener {

    public final Runnable onDone;

    public PrinterCallback3(ExternalAppBridge activityController, Runnable runnable) {
        this.onDone = runnable;
    }

    @Override
    public void onUnregistered() {
        Log2.info("Printer was unregistered");
        this.onDone.run();
    }

    @Override
    public void onRegistered(String s) {
        Log2.info("Printer was registered");
        this.onDone.run();
    }
}
