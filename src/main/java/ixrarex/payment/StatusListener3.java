/*
 * Logs a playback status code and then signals completion to a SoundCallback.
 */
package ixrarex.payment;

public final class StatusListener3 {
    public final SoundCallback callback;

    public StatusListener3(SoundCallback listener) {
        callback = listener;
    }

    public final void onPlaybackStatus(int statusCode) {
        SoundCallback callback = this.callback;
        Log2.debug("Sound and Animation playing, statusCode = %d", statusCode);
        // Completion is signalled for every status code, failures included.
        callback.completed();
    }
}
