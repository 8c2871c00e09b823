package app.ixrarex.payment;

import android.graphics.Bitmap;

import ru.fenvavo.basempos.transaction.flow.DynamicQrPaymentActivity;

/**
 * Puts the QR code image on the dynamic QR screen; posted to the UI thread.
 */
public final class ShowBitmapRunnable implements Runnable {
    public final DynamicQrPaymentActivity activity;
    public final Bitmap bitmap;

    public ShowBitmapRunnable(DynamicQrPaymentActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        activity.qrCodeImage.setImageBitmap(bitmap);
    }
}
