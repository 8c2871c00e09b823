/*
 * Handles a status code from the sonic session. Code 800 starts playback of whichever audio and
 * video tracks the MediaStateTracker has ready, and reports through a StatusListener3 built around
 * the fallback. Any other code runs the fallback directly.
 */
package ixrarex.payment;

import android.os.Handler;

import com.mastercard.sonic.widget.SonicView;

import java.util.Objects;

public final class StatusHandler {

    public final SonicController session;
    public final Action2 fallback;

    public final void onStatus(int statusCode){
        SonicController session = this.session;
        Action2 fallback = this.fallback;
        Objects.requireNonNull(session);
        // Only 800 goes through playback; every other code skips straight to fallback.perform at
        // the end.
        if (statusCode == 800) {
            MediaStateTracker m = session.controller;
            StatusListener3 listener = new StatusListener3(fallback::perform);
            SonicView v = session.sonicView;
            Objects.requireNonNull(m);
            MediaStateTracker.State state = MediaStateTracker.State.ERROR;
            ParamChecks.checkNotNullParameter(listener, "onCompleteListener");
            // A tracker already marked ready reports 904 to the listener and starts nothing, so a
            // repeated 800 does not restart playback.
            if (m.ready) {
                listener.onPlaybackStatus(904);
                return;
            }
            MediaStateTracker.State audioState = m.audioState;
            MediaStateTracker.State state2 = MediaStateTracker.State.READY;
            // A track left PLAYED by an earlier run is reset to READY so it can play again; any
            // other state is kept.
            if (audioState == MediaStateTracker.State.PLAYED) {
                audioState = state2;
            }
            m.audioState = audioState;
            MediaStateTracker.State videoState = m.videoState;
            if (videoState == MediaStateTracker.State.PLAYED) {
                videoState = state2;
            }
            m.videoState = videoState;
            // At least one track must be READY, and then the tracker is marked ready. Otherwise
            // the listener gets 908 and nothing plays. For example, audio PLAYED with video ERROR
            // becomes audio READY, so playback continues.
            if (videoState == state2 || m.audioState == state2) {
                m.ready = true;
            } else {
                listener.onPlaybackStatus(908);
                return;
            }
            if (m.audioState == state2) {
                // With no sonic view, the audio track is set to ERROR and validateState is called
                // with the listener.
                if (v == null) {
                    m.audioState = state;
                    m.validateState(listener);
                } else {
                    CallbackAction audioDone = new CallbackAction(0, m, listener);
                    ContextSparseHolder contextSparseHolder = m.listener;
                    // With no tracker listener, the audio track is set to ERROR and its done
                    // action runs at once.
                    if (contextSparseHolder == null) {
                        m.audioState = state;
                        audioDone.invoke();
                    } else {
                        // Completion and error both wrap the same done action and are told apart
                        // by their first argument, 0 or 1.
                        PlayedStateUpdater onCompletion = new PlayedStateUpdater(0, m, audioDone);
                        PlayedStateUpdater onError = new PlayedStateUpdater(1, m, audioDone);
                        ParamChecks.checkNotNullParameter(v, "sonicView");
                        ParamChecks.checkNotNullParameter(onCompletion, "completion");
                        ParamChecks.checkNotNullParameter(onError, "error");
                        // new Handler() binds to the calling thread's Looper, so this path must
                        // run on a thread that has one; the animator starts with its counter at
                        // zero.
                        Handler handler = new Handler();
                        IntBox counter = new IntBox();
                        counter.value = 0;
                        handler.post(new SvgAnimator(contextSparseHolder, v, counter, handler, onCompletion, onError));
                    }
                }
            }
            // A READY video track is started 330 ms later by a SoundPlayTask with its own done
            // action, kind 1. This happens whatever the audio branch did.
            if (m.videoState == state2) {
                new Handler().postDelayed(new SoundPlayTask(m, new CallbackAction(1, m, listener)), 330L);
                return;
            }
            return;
        }
        fallback.perform();
    }

    public StatusHandler(SonicController session, Action2 fallback) {
        this.session = session;
        this.fallback = fallback;
    }
}
