package ixrarex.payment;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;

/**
 * Put on a progress dialog that is going away: once it is gone, the next dialog becomes the
 * activity's current one and shows.
 */
public final class DialogDismissListener6 implements OnDismissListener {
    public final ActivityContext host;
    public final DialogPlus next;

    public DialogDismissListener6(ActivityContext host, DialogPlus next) {
        this.host = host;
        this.next = next;
    }

    @Override
    public void onDismiss(DialogPlus dialog) {
        host.progressDialog = next;
        next.show();
    }
}
