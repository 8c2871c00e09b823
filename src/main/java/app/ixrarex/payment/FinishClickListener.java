package app.ixrarex.payment;

import android.view.View;

import ixrarex.payment.ResponseCode;
import ixrarex.payment.SessionHelper;

import ru.fenvavo.basempos.transaction.ResendCheckActivity;

/**
 * The "finish" button of the receipt resend error dialog. An unknown session ends the external
 * session; any other code closes the progress dialog and the screen.
 */
public final class FinishClickListener implements View.OnClickListener {
    public final ResendCheckActivity activity;
    public final ResponseCode code;

    public FinishClickListener(ResendCheckActivity activity, ResponseCode code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        if (code == ResponseCode.UNKNOWN_SESSION) {
            SessionHelper.finishExternalSession();
        } else {
            activity.dismissProgressDialog();
            activity.finish();
        }
    }
}
