/*
 * Click handler that cancels a request shown in a dialog.
 */
package ixrarex.payment;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

public final class CancelClickListener implements View.OnClickListener {

    public final RequestRecord presenter;
    public final DialogPlus dialog;

    @Override public final void onClick(View view) {
        RequestRecord requestRecord = presenter;
        // The response is marked inactive before the dialog is dismissed and only then closed, so
        // nothing acting on the dismissal sees it still active.
        requestRecord.response.setActive(Boolean.FALSE);
        dialog.dismiss();
        requestRecord.response.close();
    }

    public CancelClickListener(RequestRecord requestRecord, DialogPlus dialogPlus) {
        presenter = requestRecord;
        dialog = dialogPlus;
    }
}
