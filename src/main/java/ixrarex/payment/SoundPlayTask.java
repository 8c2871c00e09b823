package ixrarex.payment;

/**
 * Plays the tracker's loaded sound once. The sound is then PLAYED, or ERROR when it was not loaded
 * or the pool could not start it, and done runs.
 */
public final class SoundPlayTask implements Runnable {
    public final MediaStateTracker tracker;
    public final CallbackAction done;

    public SoundPlayTask(MediaStateTracker tracker, CallbackAction done) {
        this.tracker = tracker;
        this.done = done;
    }

    @Override
    public final void run() {
        SoundPlayer player = tracker.source;
        int stream = 0;
        if (player != null && player.loaded && player.soundPool != null) {
            // play() gives 0 when the pool cannot start the sound.
            stream = player.soundPool.play(player.streamId, 1f, 1f, 1, 0, 1f);
        }
        tracker.videoState = stream != 0 ? MediaStateTracker.State.PLAYED : MediaStateTracker.State.ERROR;
        done.invoke();
    }
}
