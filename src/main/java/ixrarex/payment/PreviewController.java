/*
 * Runs a focus loop whose shared state (stopped, focusing, outstandingTask) is guarded by this
 * object's lock. The constructor calls start, which asks the camera to focus. The camera answers
 * in onAutoFocus, which schedules an AutoFocusTask on the thread pool, and that task sleeps and
 * then calls start again. stop breaks the loop: it marks the controller stopped, cancels the
 * pending task and cancels the camera's focus.
 */
package ixrarex.payment;

import android.content.Context;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.util.Log;

import java.util.concurrent.RejectedExecutionException;

/**
 * Keeps the camera focusing while the preview runs: after each focus it waits two seconds and
 * focuses again, until stopped. Does nothing when auto focus is off or not supported.
 */
public final class PreviewController implements Camera.AutoFocusCallback {
    public static final String TAG = "PreviewController";
    public static final long AUTO_FOCUS_INTERVAL_MS = 2000L;

    public final boolean useAutoFocus;
    public final Camera camera;
    public boolean stopped;
    public boolean focusing;
    public AsyncTask<?, ?, ?> outstandingTask;

    public PreviewController(Context context, Camera camera, boolean autoFocus) {
        this.camera = camera;
        String currentFocusMode = camera.getParameters().getFocusMode();
        // This is true only when focus was asked for and the camera is already in auto or macro
        // mode. Any other mode gives false, so start and stop never touch the camera.
        this.useAutoFocus = autoFocus
                && (Camera.Parameters.FOCUS_MODE_AUTO.equals(currentFocusMode)
                || Camera.Parameters.FOCUS_MODE_MACRO.equals(currentFocusMode));
        Log.i(TAG, "Current focus mode '" + currentFocusMode + "'; use auto focus? " + useAutoFocus);
        start();
    }

    @Override
    public synchronized void onAutoFocus(boolean success, Camera theCamera) {
        // Clearing this lets the next start issue autoFocus again.
        focusing = false;
        autoFocusAgainLater();
    }

    public synchronized void autoFocusAgainLater() {
        // At most one delayed task is pending at a time, and none is scheduled once stop has run.
        if (!stopped && outstandingTask == null) {
            AutoFocusTask newTask = new AutoFocusTask();
            try {
                newTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                // This is set only after the executor accepts the task. On rejection it stays
                // null, so a later call can schedule again.
                outstandingTask = newTask;
            } catch (RejectedExecutionException ree) {
                Log.w(TAG, "Could not request auto focus", ree);
            }
        }
    }

    public synchronized void start() {
        if (useAutoFocus) {
            // The task that called start has finished its wait, so clearing it lets the next
            // onAutoFocus schedule a new one.
            outstandingTask = null;
            if (!stopped && !focusing) {
                try {
                    camera.autoFocus(this);
                    // If autoFocus throws, this stays false and the loop goes on through
                    // autoFocusAgainLater.
                    focusing = true;
                } catch (RuntimeException re) {
                    // Have heard RuntimeException reported in Android 4.0.x+; continue?
                    Log.w(TAG, "Unexpected exception while focusing", re);
                    // Try again later to keep cycle going
                    autoFocusAgainLater();
                }
            }
        }
    }

    public synchronized void cancelOutstandingTask() {
        if (outstandingTask != null) {
            if (outstandingTask.getStatus() != AsyncTask.Status.FINISHED) {
                // Cancelling with interruption wakes the task from its sleep. Its start call then
                // finds stopped set and does nothing.
                outstandingTask.cancel(true);
            }
            outstandingTask = null;
        }
    }

    public synchronized void stop() {
        // This is set first, so a task waking now, or a later focus answer, cannot restart the
        // loop.
        stopped = true;
        if (useAutoFocus) {
            cancelOutstandingTask();
            // Doesn't hurt to call this even if not focusing
            try {
                camera.cancelAutoFocus();
            } catch (RuntimeException re) {
                Log.w(TAG, "Unexpected exception while cancelling focusing", re);
            }
        }
    }

    private final class AutoFocusTask extends AsyncTask<Object, Object, Object> {
        @Override
        protected Object doInBackground(Object... voids) {
            try {
                Thread.sleep(AUTO_FOCUS_INTERVAL_MS);
            } catch (InterruptedException e) {
                // continue
            }
            start();
            return null;
        }
    }
}
