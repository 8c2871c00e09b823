package app.ixrarex.payment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The version line shown under the logo on the entry screens.
 */
public final class VersionHelper {

    /**
     * The installed version name and code, e.g. "1.0 (1)"; empty when the package can't be read.
     */
    public static String getVersionText(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName + " (" + info.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
