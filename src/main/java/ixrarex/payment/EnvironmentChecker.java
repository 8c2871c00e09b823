/*
 * Four separate probes of the device and the process, sharing no state. They look for installed
 * packages whose application metadata holds a key, running services whose process name contains a
 * text, classes on the current call stack, and .so or .jar paths in a memory-maps style file. Each
 * call reads fresh data and returns its answer directly.
 */
package ixrarex.payment;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EnvironmentChecker {

    public ArrayList<PackageInfo> getAppsWithMetaData(Context context, String metaKey) {
        ArrayList<PackageInfo> appsWithKey = new ArrayList<>();

        PackageManager packageManager = context.getPackageManager();

        List<PackageInfo> installedPackages =
                packageManager.getInstalledPackages(PackageManager.GET_META_DATA);

        for (PackageInfo packageInfo : installedPackages) {

            // A package whose application declares no metadata has a null bundle and is skipped.
            Bundle metaData = packageInfo.applicationInfo.metaData;

            if (metaData != null) {
                if (metaData.containsKey(metaKey)) {
                    appsWithKey.add(packageInfo);
                }
            }
        }
        return appsWithKey;
    }

    public boolean isServiceRunning(Context context, String serviceProcess) {
        ActivityManager manager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // At most 300 services come back, so a match beyond that count is missed.
        List<ActivityManager.RunningServiceInfo> services =
                manager.getRunningServices(300);

        if (services != null) {
            for (int i = 0; i < services.size(); i++) {
                // This is a substring match, so a process named "svc:remote" matches "svc".
                if ((services.get(i).process.contains(serviceProcess))) {
                    return true;
                }
            }
        }

        return false;
    }

    public boolean isInStackTrace(String subString) {

        // The new Throwable captures the calling thread's stack at this point, with this method's
        // own frame included.
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            String className = element.getClassName();
            if (className != null && className.contains(subString)) {
                return true;
            }
        }

        return false;
    }

    public boolean containsLibrary(String substring, String mapsFile) {

        Set<String> libraries = new HashSet<>();

        String line;

        try (BufferedReader reader = new BufferedReader(new FileReader(mapsFile))) {
            while ((line = reader.readLine()) != null) {
                if (line.endsWith(".so") || line.endsWith(".jar")) {
                    // The path is the text after the last space, so "... /lib/a.so" gives
                    // "/lib/a.so". The set drops repeated paths.
                    int n = line.lastIndexOf(" ");
                    libraries.add(line.substring(n + 1));
                }
            }

            for (String library : libraries) {
                if (library.contains(substring)) {
                    return true;
                }
            }

        } catch (Exception e) {
            // an unreadable file counts as no match
        }

        return false;
    }
}
