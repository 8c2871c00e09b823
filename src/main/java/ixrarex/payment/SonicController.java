package ixrarex.payment;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mastercard.sonic.widget.SonicView;

import java.io.IOException;
import java.util.concurrent.Executors;

/**
 * Prepares the animation and sound for a SonicView. start throws unless initialized is
 * true.
 */
public class SonicController implements PaymentAnimation {

    public MediaStateTracker controller;
    public boolean initialized;
    public SonicView sonicView;
    public Context context;

    @Override
    public void start(Action2 callback) {

        if (!this.initialized) {
            throw new IllegalStateException("The SonicView must be initialized before using");
        } else if (!this.controller.playing) {
            MediaStateTracker controller = this.controller;
            Context context = this.context;
            StatusHandler statusHandler = new StatusHandler(this, callback);
            MediaStateTracker.State notReady = MediaStateTracker.State.NOT_READY;
            NullChecks.checkNotNullParameter(context, "context");
            NullChecks.checkNotNullParameter(statusHandler, "onPrepareListener");
            // Both parts are already loaded, so status 800 is reported at once and nothing is
            // reloaded.
            if (controller.isReadyToPlay()) {
                statusHandler.handle(800);
            } else {
                // Both states are reset before either load starts, so a fast completion cannot be
                // overwritten by this reset.
                controller.animationState = notReady;
                controller.soundState = notReady;

                // Animation is loaded on a background thread and reported on the main looper.
                PrepareCallback animationCallback = new PrepareCallback(0, controller, statusHandler);
                AnimationController animationController = new AnimationController(context);
                AnimationLoadCallback animationCompletion = new AnimationLoadCallback(0, controller, animationCallback);
                AnimationLoadCallback animationError = new AnimationLoadCallback(1, controller, animationCallback);
                NullChecks.checkNotNullParameter(animationCompletion, "completionAnim");
                NullChecks.checkNotNullParameter(animationError, "error");
                Handler handler = new Handler(Looper.getMainLooper());
                AnimationLoadHandler loadHandler =
                        new AnimationLoadHandler(animationController, handler, animationCompletion, animationError);
                // Each call creates a new single-thread executor, so every preparation runs on its
                // own background thread.
                Executors.newSingleThreadExecutor().execute(new AnimationLoadTask(animationController, loadHandler));
                // The tracker gets the controller right after the task is queued, while loading
                // may still be running.
                controller.animationController = animationController;

                PrepareCallback soundCallback = new PrepareCallback(1, controller, statusHandler);
                SoundController soundController = new SoundController(context);
                SoundLoadCallback soundCompletion = new SoundLoadCallback(0, controller, soundCallback);
                SoundLoadCallback soundError = new SoundLoadCallback(1, controller, soundCallback);
                NullChecks.checkNotNullParameter(soundCompletion, "completion");
                NullChecks.checkNotNullParameter(soundError, "error");
                // Usage 1 is AudioAttributes.USAGE_MEDIA. The pool allows one stream, so only one
                // sound plays at a time.
                AudioAttributes attributes = new AudioAttributes.Builder().setUsage(1).build();
                SoundPool pool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(attributes).build();
                NullChecks.checkNotNullExpression(pool, "SoundPool.Builder().setM\u2026ibutes(attrTypes).build()");
                soundController.soundPool = pool;
                // The listener is attached before load(), so a completion that arrives quickly is
                // not missed.
                pool.setOnLoadCompleteListener(new SoundLoadCompleteListener(soundController, soundCompletion, soundError));
                loadSound: {
                    try {
                        // Keeps the IOException handler legal although load() declares none.
                        if (false) {
                            throw (IOException) null;
                        }
                        SoundPool soundPool = soundController.soundPool;
                        // load() returns the pool's sound ID. The pool assigned above is non-null,
                        // so throwUninitialized is not reached from here.
                        if (soundPool != null) {
                            soundController.soundId = soundPool.load(soundController.context, soundController.resId, 1);
                            break loadSound;
                        }
                        NullChecks.throwUninitialized("soundPool");
                    } catch (IOException e) {
                        Log.e("SonicSoundController",
                                StringBuilders.create("Error from sound controller : ").append(e.getMessage()).toString());
                        soundError.invoke();
                        break loadSound;
                    }
                    throw null;
                }
                controller.soundController = soundController;
            }
        }

    }
}
