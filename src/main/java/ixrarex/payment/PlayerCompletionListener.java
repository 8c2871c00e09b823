/*
 * Shared stateless listener that frees a MediaPlayer once playback completes: reset returns it to
 * idle, then release frees it, and it cannot be reused afterwards.
 */
package ixrarex.payment;

import android.media.MediaPlayer;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {

    public static final PlayerCompletionListener INSTANCE = new PlayerCompletionListener();

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.reset();
        mediaPlayer.release();
    }
}
