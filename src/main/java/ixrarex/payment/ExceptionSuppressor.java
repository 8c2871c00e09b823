package ixrarex.payment;

import android.os.Build;

/**
 * Attaches an exception thrown while another was being handled (a failed close, say) to that
 * other one: through Throwable.addSuppressed where the runtime has it (Android 4.4 and later),
 * otherwise kept beside it by SuppressedExceptionRecorder.
 */
public final class ExceptionSuppressor {
    public static final ExceptionSuppressor instance = new ExceptionSuppressor(
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? new ThrowableSuppressor() : new SuppressedExceptionRecorder());

    public final ThrowableRecorder recorder;

    public ExceptionSuppressor(ThrowableRecorder recorder) {
        this.recorder = recorder;
    }

    public void suppress(Throwable cause, Throwable suppressed) {
        recorder.addSuppressed(cause, suppressed);
    }
}
