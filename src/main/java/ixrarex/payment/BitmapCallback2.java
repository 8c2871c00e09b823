/*
 * Callback that receives a Bitmap to show.
 */
package ixrarex.payment;

import android.graphics.Bitmap;

public interface BitmapCallback2 {

    void showBitmap(Bitmap bitmap);
}
