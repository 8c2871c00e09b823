/*
 * Holds state for playing one raw sound resource: a context checked to be non-null, the resource
 * id and a SoundPool. streamId starts at -1, soundPool starts null, and both flags start false.
 */
package ixrarex.payment;

import android.content.Context;
import android.media.SoundPool;

import ru.fenvavo.softpos.alfaru.R;

public final class SoundPlayer {

    public final Context context;
    public final int soundResId;
    public SoundPool soundPool;
    public int streamId;
    public boolean loaded;
    public boolean released;

    public SoundPlayer(Context context) {
        ParamChecks.checkNotNull(context, "context");
        this.context = context;
        this.soundResId = R.raw.mastercard_sonic;
        this.streamId = -1;
    }
}
