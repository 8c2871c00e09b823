package ixrarex.payment;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;

/**
 * Put on a progress dialog that is going away: once it is gone, the next dialog becomes the
 * activity's current one and shows. It hands over once: it takes itself off the dialog, which,
 * shown again later (the filter dialog after its calendar), closes without bringing the next back.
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
        new DialogDismissBinder(dialog).setOnDismissListener(null);
        host.progressDialog = next;
        next.show();
    }
}
