/*
 * Renders a payment payload into a bitmap sized by two dimension resources, hands it to the
 * options object for display, and then starts the OperationSession created with this fragment's
 * shown and error listeners. The payload's PayloadFormat decides how the string is used: it is
 * encoded as a QR code directly, it is Base64-decoded into text for a QR code, or it is
 * Base64-decoded into image bytes that are scaled to the target size.
 */
package ixrarex.payment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import ru.fenvavo.softpos.alfaru.R;

public abstract class BarcodeFragment extends QrOperation {
    public final OperationSession delegate;

    public BarcodeFragment(BaseTransactionPresenter.ScreenMode presenterCallback, ActivityContext hostActivity, NavigationRouter navigationRouter, ActivationRequest operationOptions, BitmapCallback2 bitmapCallback2) {
        super(presenterCallback, hostActivity, navigationRouter, operationOptions, bitmapCallback2);
        this.delegate = new OperationSession(new ConstantSupplier(hostActivity), new BarcodeShownListener(this), new BarcodeErrorListener(this));
    }

    public void showBarcode(String str, PayloadFormat contentType) {
        int dimensionPixelOffset = activity.getResources().getDimensionPixelOffset(R.dimen.show_transaction_fragment_barcode_width);
        int dimensionPixelOffset2 = activity.getResources().getDimensionPixelOffset(R.dimen.show_transaction_fragment_barcode_height);
        int ordinal = contentType.ordinal();
        Bitmap bitmap;
        // Dispatch follows PayloadFormat declaration order, so reordering its constants changes
        // how str is read.
        if (ordinal != 0) {
            if (ordinal == 1) {
                // Base64.decode with flag 0 throws IllegalArgumentException on malformed input, so
                // neither showBitmap nor startService runs in that case.
                bitmap = DialogUtils.createQrCodeBitmap(new String(Base64.decode(str, 0)), dimensionPixelOffset, dimensionPixelOffset2);
            } else if (ordinal == 2) {
                byte[] decode = Base64.decode(str, 0);
                // BitmapFactory.decodeByteArray returns null for bytes it cannot decode, and the
                // scaling call then fails; filtering is off (false) when scaling.
                bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(decode, 0, decode.length), dimensionPixelOffset, dimensionPixelOffset2, false);
            } else {
                throw new IllegalArgumentException("Impossible QR content type");
            }
        } else {
            bitmap = DialogUtils.createQrCodeBitmap(str, dimensionPixelOffset, dimensionPixelOffset2);
        }
        this.options.showBitmap(bitmap);
        this.delegate.startService();
    }
}
