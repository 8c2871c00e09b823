/*
 * Prepares a SonicView payment animation and its sound when start runs while the shared
 * MediaStateTracker is not ready. Animation resources load on a single background thread and
 * report to the main looper, while the sound loads into a one-stream SoundPool. Completion and
 * error outcomes of both loads go to PrepareCallback objects that report to a StatusHandler
 * wrapping the caller's callback. If the tracker already reports ready to play, the handler gets
 * status 800 at once, and if controller.ready is true, start does nothing.
 */
package ixrarex.payment;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mastercard.sonic.widget.SonicView;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Prepares the animation and sound for a SonicView. start throws unless initialized is
 * true.
 */
public class SonicController implements PaymentAnimation {

    /**
     * The shared tracker: start reads ready, resets both states, and stores the animation listener
     * and the sound source in it.
     */
    public MediaStateTracker controller;
    /**
     * Must be set true by other code before start is called, otherwise start throws.
     */
    public boolean initialized;
    public SonicView sonicView;
    public Context context;

    @Override
    public void start(Action2 callback) {

        if (!this.initialized) {
            throw new IllegalStateException("The SonicView must be initialized before using");
        } else if (!this.controller.ready) {
            MediaStateTracker controller = this.controller;
            Context context = this.context;
            StatusHandler statusHandler = new StatusHandler(this, callback);
            MediaStateTracker.State notReady = MediaStateTracker.State.NOT_READY;
            ParamChecks.checkNotNullParameter(context, "context");
            ParamChecks.checkNotNullParameter(statusHandler, "onPrepareListener");
            if (controller.isReadyToPlay()) {
                statusHandler.onStatus(800);
            } else {
                // Both states are reset before either load begins, so the updates from the two
                // loaders start from NOT_READY.
                controller.audioState = notReady;
                controller.videoState = notReady;

                // Animation is loaded on a background thread and reported on the main looper.
                PrepareCallback animationCallback = new PrepareCallback(0, controller, statusHandler);
                ContextSparseHolder animationController = new ContextSparseHolder(context);
                StateChangeTask animationCompletion = new StateChangeTask(0, controller, animationCallback);
                StateChangeTask animationError = new StateChangeTask(1, controller, animationCallback);
                ParamChecks.checkNotNullParameter(animationCompletion, "completionAnim");
                ParamChecks.checkNotNullParameter(animationError, "error");
                Handler handler = new Handler(Looper.getMainLooper());
                SvgListHandler loadHandler =
                        new SvgListHandler(animationController, handler, animationCompletion, animationError);
                // A new single-thread executor is created for each preparation; shutdown right
                // after execute lets the queued loader finish and then ends the thread.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new ResourceLoader(animationController, loadHandler));
                executor.shutdown();
                // The listener is stored after the load has been submitted, so the loader may
                // already be running when this assignment happens.
                controller.listener = animationController;

                PrepareCallback soundCallback = new PrepareCallback(1, controller, statusHandler);
                SoundPlayer soundController = new SoundPlayer(context);
                StatusUpdater soundCompletion = new StatusUpdater(0, controller, soundCallback);
                StatusUpdater soundError = new StatusUpdater(1, controller, soundCallback);
                ParamChecks.checkNotNullParameter(soundCompletion, "completion");
                ParamChecks.checkNotNullParameter(soundError, "error");
                // The pool allows one stream, so only one sound plays at a time.
                AudioAttributes attributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build();
                SoundPool pool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(attributes).build();
                ParamChecks.checkNotNullExpressionValue(pool, "SoundPool.Builder().setM\u2026ibutes(attrTypes).build()");
                soundController.soundPool = pool;
                // The listener is attached before load is called, so the completion of this load
                // cannot be missed.
                pool.setOnLoadCompleteListener(new SoundLoadCompleteListener(soundController, soundCompletion, soundError));
                // Every path leaves this block through break, or through throwUninitialized when
                // soundPool is null; the final throw null is reached only if that call returns,
                // and then raises NullPointerException.
                loadSound: {
                    try {
                        // Keeps the IOException handler legal although load() declares none.
                        if (false) {
                            throw (IOException) null;
                        }
                        SoundPool soundPool = soundController.soundPool;
                        if (soundPool != null) {
                            // SoundPool.load returns a sound id, which is kept in streamId; the
                            // last argument is the load priority.
                            soundController.streamId = soundPool.load(soundController.context, soundController.soundResId, 1);
                            break loadSound;
                        }
                        ParamChecks.throwUninitialized("soundPool");
                    } catch (IOException e) {
                        Log.e("SonicSoundController",
                                new StringBuilder("Error from sound controller : ").append(e.getMessage()).toString());
                        // An IOException is logged and then reported through the same error path
                        // that a failed load uses.
                        soundError.get();
                        break loadSound;
                    }
                    throw null;
                }
                // The sound controller is handed to the tracker only after its load has been
                // requested.
                controller.source = soundController;
            }
        }

    }
}
