/*
 * Tracks video and audio readiness for a playback and maps their combination to numeric status
 * codes. Both states start as NOT_READY; checkErrors reports once neither stream is NOT_READY, and
 * validateState reports once neither is READY and also clears ready.
 */
package ixrarex.payment;

public final class MediaStateTracker {
    public SoundPlayer source;
    public State videoState = State.NOT_READY;
    public State audioState = State.NOT_READY;
    public ContextSparseHolder listener;
    public boolean ready;

    public enum State {
        NOT_REQUIRED,
        ERROR,
        NOT_READY,
        READY,
        PLAYED
    }

    /**
     * Ready-to-play is checked first and wins over the error codes; for example, video ERROR with
     * audio READY gives 902.
     */
    public static final void checkErrors(MediaStateTracker tracker, StatusHandler listener) {
        State state = State.NOT_REQUIRED;
        State currentVideoState = tracker.videoState;
        State currentAudioState = tracker.audioState;
        if (currentVideoState != State.NOT_READY && currentAudioState != State.NOT_READY) {
            int code;
            if (tracker.isReadyToPlay()) {
                code = 800;
            } else if ((currentVideoState == State.ERROR || currentVideoState == state) && (currentAudioState == State.ERROR || currentAudioState == state)) {
                code = 901;
            } else if (currentVideoState == State.ERROR) {
                code = 902;
            } else if (currentAudioState == State.ERROR) {
                code = 903;
            } else {
                return;
            }

            listener.onStatus(code);
        }
    }

    public final void validateState(StatusListener3 listener) {
        State state = State.NOT_REQUIRED;
        State currentVideoState = this.videoState;
        State currentAudioState = this.audioState;
        if (currentVideoState != State.READY && currentAudioState != State.READY) {
            int code;
            // When both streams are PLAYED or NOT_REQUIRED, 800 is reported; for example, video
            // PLAYED with audio NOT_REQUIRED.
            if ((currentVideoState != State.PLAYED && currentVideoState != state) || (currentAudioState != State.PLAYED && currentAudioState != state)) {
                // 905 covers both streams in ERROR or NOT_REQUIRED, 906 video ERROR and 907 audio
                // ERROR; other mixes, such as video PLAYED with audio NOT_READY, send no status.
                if ((currentVideoState == State.ERROR || currentVideoState == state) && (currentAudioState == State.ERROR || currentAudioState == state)) {
                    code = 905;
                    listener.onPlaybackStatus(code);
                } else if (currentVideoState == State.ERROR) {
                    code = 906;
                    listener.onPlaybackStatus(code);
                } else if (currentAudioState == State.ERROR) {
                    code = 907;
                    listener.onPlaybackStatus(code);
                }
            } else {
                code = 800;
                listener.onPlaybackStatus(code);
            }

            // ready is cleared whenever the outer check passes, whether or not a status was sent.
            ready = false;
        }
    }

    public final boolean isReadyToPlay() {
        State state = State.NOT_REQUIRED;
        State state2 = State.PLAYED;
        State currentVideoState = this.videoState;
        State currentAudioState = this.audioState;
        // Each stream must be READY, NOT_REQUIRED or PLAYED; ERROR or NOT_READY on either one
        // makes this false.
        return (currentVideoState == State.READY || currentVideoState == state || currentVideoState == state2) &&
                (currentAudioState == State.READY || currentAudioState == state || currentAudioState == state2);
    }
}
