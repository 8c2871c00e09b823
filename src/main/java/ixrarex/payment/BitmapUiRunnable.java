package ixrarex.payment;

import android.graphics.Bitmap;

import ru.fenvavo.basempos.transaction.flow.MVisaPaymentActivity;

/**
 * Shows the payment QR code on the M-Visa screen; runs on the UI thread.
 */
public final class BitmapUiRunnable implements Runnable {

    public final MVisaPaymentActivity activity;
    public final Bitmap bitmap;

    public BitmapUiRunnable(MVisaPaymentActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        this.activity.binding.qrCodeImage.setImageBitmap(this.bitmap);
    }
}
