package ixrarex.payment;

import android.media.SoundPool;

/**
 * Marks the player's sound loaded and runs completion when the pool has loaded it; a failed load
 * (a status other than 0) runs error.
 */
public final class SoundLoadCompleteListener implements SoundPool.OnLoadCompleteListener {
    public final SoundPlayer player;
    public final Supplier completion;
    public final Supplier error;

    public SoundLoadCompleteListener(SoundPlayer player, Supplier completion, Supplier error) {
        this.player = player;
        this.completion = completion;
        this.error = error;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        if (status == 0) {
            player.loaded = true;
            completion.get();
        } else {
            error.get();
        }
    }
}
