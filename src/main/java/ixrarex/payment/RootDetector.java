/*
 * Decides whether the device looks rooted by running a series of checks and returning true at the
 * first positive one. The checks run in this order: installed packages from three pairs of lists,
 * su-style file names in known binary directories and PATH, getprop output against a property map,
 * mount output against a line matcher, build tags, and finally a which lookup. Each check that
 * starts a process treats a read or launch failure as no evidence and moves on to the next.
 */
package ixrarex.payment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Scanner;

public class RootDetector implements Condition {
    public final Context context;

    public RootDetector(Context context) {
        this.context = context;
    }

    @Override
    public boolean test() {
        // Each pair of package lists is merged and checked separately, and any single installed
        // package is enough.
        if (hasAnyPackage(DialogUtils.concatArrays(new String[][]{RootPaths.firstPackages, RootPaths.firstExtraPackages})) ||
            hasAnyPackage(DialogUtils.concatArrays(new String[][]{RootPaths.secondPackages, RootPaths.secondExtraPackages})) ||
            hasAnyPackage(DialogUtils.concatArrays(new String[][]{RootPaths.thirdPackages, RootPaths.thirdExtraPackages}))) {
            return true;
        }

        // Looks for each given name in the combined directory list.
        if (checkSuPaths("", "Superuser.apk", "magisk")) {
            return true;
        }

        HashMap<String, String> propertyMap = new PropertyMap(this);
        String[] props;
        try {
            // An empty output stream makes next() throw NoSuchElementException, which, like an
            // IOException, leaves props null so that the property check is skipped.
            Process process = Runtime.getRuntime().exec("getprop");
            try (InputStream inputStream = process.getInputStream()) {
                if (inputStream != null) {
                    props = new Scanner(inputStream).useDelimiter("").next().split("\n");
                } else {
                    props = null;
                }
            }
        } catch (IOException | NoSuchElementException ignored) {
            props = null;
        }

        boolean propMatch = false;
        if (props != null) {
            for (String line : props) {
                for (Map.Entry<String, String> entry : propertyMap.entrySet()) {
                    // A line counts only if it contains both the key and the value of the same map
                    // entry. The inner break leaves the map loop and the outer one leaves the line
                    // loop.
                    if (line.contains(entry.getKey()) && line.contains(entry.getValue())) {
                        propMatch = true;
                        break;
                    }
                }
                if (propMatch) break;
            }
        }

        if (propMatch) return true;

        String[] mounts;
        try {
            Process mountProcess = Runtime.getRuntime().exec("mount");
            try (InputStream mountStream = mountProcess.getInputStream()) {
                if (mountStream != null) {
                    mounts = new Scanner(mountStream).useDelimiter("").next().split("\n");
                } else {
                    mounts = null;
                }
            }
        } catch (IOException | NoSuchElementException ignored) {
            mounts = null;
        }

        boolean mountSuspicious = false;
        if (mounts != null) {
            ObservableStream<String> mountStream = ObservableStream.of(mounts);
            LineMatcher matcher = new LineMatcher(this);
            // Each mount line is tested by LineMatcher, and one match is enough.
            mountSuspicious = ((ReferencePipeline) mountStream).anyMatch(matcher);
        }

        if (mountSuspicious) return true;

        String tags = Build.TAGS;
        // Builds signed with test keys report "test-keys" in their tags.
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }

        boolean found = false;
        try {
            String[] command = new String[]{"which", ""};
            Process whichProcess = Runtime.getRuntime().exec(command);
            try (InputStreamReader streamReader = new InputStreamReader(whichProcess.getInputStream());
                 BufferedReader reader = new BufferedReader(streamReader)) {
                // Any line of output from the command counts as found.
                found = reader.readLine() != null;
            } catch (Exception e) {
                // A failure while reading is logged and leaves found false.
                Log2.logError(e);
            } finally {
                if (whichProcess != null) {
                    // The process is destroyed whether or not reading succeeded.
                    whichProcess.destroy();
                }
            }
        } catch (IOException ignored) {
        }

        return found;
    }

    private boolean checkSuPaths(String... searchPaths) {
        String[] concatenated = DialogUtils.concatArrays(new String[][]{RootPaths.binarySearchPaths, getAdditionalPaths()});
        // A null combined array means no check is made.
        if (concatenated == null) return false;
        ObservableStream<String> stream = ObservableStream.of(searchPaths);
        FileExistsChecker checker = new FileExistsChecker(this, concatenated);
        // Returns true if FileExistsChecker accepts any of the given names against the combined
        // directory list.
        return ((ReferencePipeline) stream).anyMatch(checker);
    }

    public final boolean hasAnyPackage(String[] packageNames) {
        // Null or empty input means no package is installed.
        if (packageNames == null || packageNames.length == 0) return false;
        for (String pkg : packageNames) {
            PackageManager pm = this.context.getPackageManager();
            boolean installed = true;
            try {
                // getPackageInfo throws NameNotFoundException when the package is absent, which
                // marks it as not installed.
                pm.getPackageInfo(pkg, 0);
            } catch (PackageManager.NameNotFoundException ignored) {
                installed = false;
            }
            if (installed) return true;
        }
        return false;
    }

    // Directories listed in the PATH environment variable, each ending with "/"
    private String[] getAdditionalPaths() {
        ArrayList<String> paths = new ArrayList<>();
        String pathEnv = null;
        try {
            pathEnv = System.getenv("PATH");
        } catch (SecurityException ignored) {
            Log2.log("Security policy doesn't allow access to PATH environment");
        }

        // A missing or unreadable PATH adds no directories.
        if (pathEnv == null || pathEnv.isEmpty()) return new String[0];

        for (String part : pathEnv.split(":")) {
            // For example, "/system/bin:/sbin/" yields "/system/bin/" and "/sbin/".
            String normalized = part.endsWith("/") ? part : part + "/";
            paths.add(normalized);
        }

        return paths.toArray(new String[0]);
    }
}
