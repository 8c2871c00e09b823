package ixrarex.payment;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.ramotion.expandingcollection.ECBackgroundSwitcherView;

/**
 * Loads a bitmap from a resource id and hands it to the switcher view together with the listener.
 */
public class BitmapLoadTask extends ResourceBitmapLoader {

    public final ECBackgroundSwitcherView switcherView;
    public final ECBackgroundSwitcherView.a listener;

    public BitmapLoadTask(ECBackgroundSwitcherView switcherView, Resources resources, int resId, ECBackgroundSwitcherView.a listener) {
        super(resources, resId);
        this.switcherView = switcherView;
        this.listener = listener;
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        // Superclass handling runs before the bitmap is passed on.
        super.onPostExecute(bitmap);
        switcherView.c(bitmap, listener);
    }
}
