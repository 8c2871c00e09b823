package ixrarex.payment;

import android.media.MediaPlayer;

import com.visa.SensoryBrandingView;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {

    public static final PlayerCompletionListener INSTANCE = new PlayerCompletionListener();

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int viewState = SensoryBrandingView.t;
        mediaPlayer.reset();
        mediaPlayer.release();
    }
}
