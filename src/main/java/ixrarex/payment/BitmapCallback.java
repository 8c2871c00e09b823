/*
 * Posts BitmapUiRunnable to the UI thread of the wrapped MVisaPaymentActivity, then dismisses its
 * progress dialog.
 */
package ixrarex.payment;

import android.graphics.Bitmap;

import ru.fenvavo.basempos.transaction.flow.MVisaPaymentActivity;

public final class BitmapCallback
        implements BitmapCallback2 {

    public final Marker8 activity;

    @Override
    public final void showBitmap(final Bitmap bitmap) {
        final MVisaPaymentActivity mActivity = (MVisaPaymentActivity) activity;
        mActivity.runOnUiThread(new BitmapUiRunnable(mActivity, bitmap));
        // Called right after posting, so the dialog may close before the runnable runs.
        mActivity.dismissProgressDialog();
    }

    public BitmapCallback(final Marker8 activity) {
        this.activity = activity;
    }
}
