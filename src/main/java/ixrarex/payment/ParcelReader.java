package ixrarex.payment;

import android.os.Binder;

import java.util.concurrent.Callable;

/**
 * Runs a read of another app's content provider on the caller's behalf.
 */
public final class ParcelReader {

    private ParcelReader() {
    }

    /**
     * Calls read; when the provider refuses the caller (SecurityException), calls it once more
     * under this process's own identity, which is restored afterwards.
     */
    public static <V> V read(Callable<V> read) {
        try {
            return read.call();
        } catch (SecurityException e) {
            long token = Binder.clearCallingIdentity();
            try {
                return read.call();
            } catch (RuntimeException e2) {
                throw e2;
            } catch (Exception e2) {
                throw new IllegalStateException(e2);
            } finally {
                Binder.restoreCallingIdentity(token);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
