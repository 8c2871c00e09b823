/*
 * A condition that is true when the app's recorded installer is missing or its package name does
 * not contain "com.android.vending", and false otherwise.
 */
package ixrarex.payment;

import android.content.Context;

public class InstallerChecker implements Condition {
    public final Context context;

    public InstallerChecker(Context context) {
        this.context = context;
    }

    @Override
    public boolean test() {
        String name = this.context.getPackageName();
        // Android returns null here when no installer was recorded for the package.
        String installerPackageName = this.context.getPackageManager().getInstallerPackageName(name);
        if (installerPackageName == null || !installerPackageName.contains("com.android.vending")) {
            return true;
        }
        return false;
    }
}
