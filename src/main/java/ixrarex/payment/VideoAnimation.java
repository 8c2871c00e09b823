package ixrarex.payment;

import android.media.MediaPlayer;
import android.widget.VideoView;

/**
 * The brand animation played as a video. The video starts once it is prepared
 * (VideoPreparedListener); start runs onFinished when it has played to its end.
 */
public class VideoAnimation implements PaymentAnimation {
    public VideoView videoView;
    public boolean initialized;

    @Override
    public void start(final Action2 onFinished) {
        if (!initialized) {
            throw new IllegalStateException("The VideoView must be initialized before using");
        }
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                onFinished.perform();
            }
        });
    }
}
