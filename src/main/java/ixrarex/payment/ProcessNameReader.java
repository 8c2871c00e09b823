/*
 * Reads the current process name from the proc filesystem and caches it, along with the pid, in
 * static fields; openFileReader lifts the StrictMode disk-read check only while the file opens.
 */
package ixrarex.payment;

import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import javax.annotation.Nullable;

public class ProcessNameReader {

    public static String processName;
    public static int pid;

    /**
     * Returns the name of the current process as read from /proc/&lt;pid&gt;/cmdline,
     * cached after the first read.
     */
    @Nullable
    public static String getProcessName() {
        if (processName == null) {
            // Zero means the pid was not fetched yet; a preset value is used as is.
            if (pid == 0) {
                pid = android.os.Process.myPid();
            }
            int currentPid = pid;
            BufferedReader bufferedReader = null;
            String line = null;
            // A non-positive pid skips the read and leaves the name null.
            if (currentPid > 0) {
                try {
                    bufferedReader = openFileReader("/proc/" + currentPid + "/cmdline");
                    // trim drops every character up to U+0020 at both ends, so the NUL bytes
                    // padding the cmdline file go too.
                    line = bufferedReader.readLine().trim();
                    try {
                        bufferedReader.close();
                    } catch (IOException ignored) {
                    }
                } catch (IOException e) {
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException ignored) {
                        }
                    }
                } catch (Throwable t) {
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException ignored) {
                        }
                    }
                    throw t;
                }
            }
            // A failed read stores null, which the check above treats as not cached, so the next
            // call reads again.
            processName = line;
        }
        return processName;
    }

    public static BufferedReader openFileReader(String str) throws IOException {
        // The policy is restored before returning, so readLine in the caller runs under the
        // caller's own policy.
        StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
        try {
            return new BufferedReader(new FileReader(str));
        } finally {
            StrictMode.setThreadPolicy(allowThreadDiskReads);
        }
    }
}
