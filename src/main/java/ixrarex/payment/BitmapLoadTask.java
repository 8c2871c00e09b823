package ixrarex.payment;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.ramotion.expandingcollection.ECBackgroundSwitcherView;

/**
 * Loads a bitmap from a resource id and hands it to the switcher view together with the direction
 * it slides in from.
 */
public class BitmapLoadTask extends ResourceBitmapLoader {

    public final ECBackgroundSwitcherView switcherView;
    public final ECBackgroundSwitcherView.AnimationDirection direction;

    public BitmapLoadTask(ECBackgroundSwitcherView switcherView, Resources resources, int resId, ECBackgroundSwitcherView.AnimationDirection direction) {
        super(resources, resId);
        this.switcherView = switcherView;
        this.direction = direction;
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        // Superclass handling runs before the bitmap is passed on.
        super.onPostExecute(bitmap);
        switcherView.setImageBitmapWithAnimation(bitmap, direction);
    }
}
