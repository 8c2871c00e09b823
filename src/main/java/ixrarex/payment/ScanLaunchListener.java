/*
 * Click listener that opens the barcode scanning activity. It wraps the owner in a
 * ScanResultHandler, places it in the static BaseActivityForScanning.scanHandler, and then
 * launches that activity from the given context.
 */
package ixrarex.payment;

import android.content.Intent;
import android.view.View;

import ru.fenvavo.basempos.barcode.BaseActivityForScanning;
import ru.fenvavo.basempos.transaction.confirm.ConfirmActivity;

public final class ScanLaunchListener implements View.OnClickListener {
    public final ScanOwner owner;
    public final ActivityContext activity;

    public ScanLaunchListener(ScanOwner owner, ActivityContext a) {
        this.owner = owner;
        this.activity = a;
    }

    @Override
    public final void onClick(View view) {
        ScanOwner owner = this.owner;
        ActivityContext activity = this.activity;
        int requestCode = ConfirmActivity.REQUEST_CODE;
        ScanResultHandler handler = new ScanResultHandler(owner);
        ActivityChecks.verify(activity);
        // Set before launchActivity, so the handler is already in place when the new activity
        // starts; each click replaces the previous handler.
        BaseActivityForScanning.scanHandler = handler;
        activity.launchActivity(new Intent(activity, BaseActivityForScanning.class));
    }
}
