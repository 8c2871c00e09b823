/*
 * Reports availability from a boolean flag named measurement.upload.file_lock_state_check. The
 * flag is read through the measurement content URI and defaults to false. isAvailable unboxes the
 * flag's current value on each call.
 */
package ixrarex.payment;

public final class FileLockStateChecker implements Checkable2 {
    public static final Flag<Boolean> fileLockStateCheck;

    @Override
    public final boolean isAvailable() {
        return fileLockStateCheck.get().booleanValue();
    }

    static {
        final FlagBuilder flagBuilder = new FlagBuilder(FlagBuilder.contentUri("com.google.android.gms.measurement"));
        fileLockStateCheck = flagBuilder.booleanFlag("measurement.upload.file_lock_state_check", false);
    }
}
