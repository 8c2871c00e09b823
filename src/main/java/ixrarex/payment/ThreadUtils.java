package ixrarex.payment;

import android.os.Looper;

public final class ThreadUtils {

    /**
     * True only on the main thread. A background thread without a looper gets null here and
     * returns false.
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
