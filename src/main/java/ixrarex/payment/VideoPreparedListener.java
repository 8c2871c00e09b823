package ixrarex.payment;

import android.media.MediaPlayer;

/**
 * Starts the animation's video as soon as it is prepared.
 */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoAnimation video;

    public VideoPreparedListener(VideoAnimation video) {
        this.video = video;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        video.videoView.start();
    }
}
