/*
 * Printer presenter that starts a registration print by setting the operation kind to UNKNOWN and
 * handing a PrinterStarter to requireBluetoothEnabled. Its nested launcher shows a fragment in a
 * container view.
 */
package ixrarex.payment;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class RegistrationPrinterPresenter extends SlipPrinter {
    public void printRegistration(RegistrationData lines) {
        this.operationKind = OperationKind2.UNKNOWN;
        this.requireBluetoothEnabled(new PrinterStarter(this, lines));
    }

    public static class PrinterFragmentLauncher {
        public final Supplier2<ActivityContext> activityProvider;
        public final int requestCode;

        public void show(BaseFragment fragment) {
            FragmentTransaction transaction = this.activityProvider.get().getSupportFragmentManager().beginTransaction();
            // requestCode serves as the container view ID, and its current fragment is replaced
            // under a fixed tag.
            transaction.replace(this.requestCode, fragment, "RegistrationPrinterFragment");
            // The back-stack entry lets back navigation restore the replaced fragment.
            transaction.addToBackStack(null);
            transaction.commit();
        }

        public PrinterFragmentLauncher(Supplier2<ActivityContext> activityProvider, int requestCode) {
            this.activityProvider = activityProvider;
            this.requestCode = requestCode;
        }
    }

    public RegistrationPrinterPresenter(NavigationRouter router, Supplier2<ActivityContext> activityProvider) {
        super(activityProvider, router);
    }
}
