/*
 * Supplies the views that a ViewSwitcher alternates between for the expanding-collection
 * background. Each call makes a new center-cropped ImageView sized and offset from the switcher
 * view's background settings.
 */
package ixrarex.payment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.ramotion.expandingcollection.ECBackgroundSwitcherView;

public class SwitcherViewFactory implements ViewSwitcher.ViewFactory {
    public final ECBackgroundSwitcherView switcherView;
    public final Context context;

    public SwitcherViewFactory(ECBackgroundSwitcherView switcherView, Context context) {
        this.switcherView = switcherView;
        this.context = context;
    }

    @Override
    public View makeView() {
        ImageView imageView = new ImageView(this.context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The height matches the parent. The width and the leftward shift below come from the
        // switcher's bgImageWidth and bgImageGap.
        imageView.setLayoutParams(new FrameLayout.LayoutParams(this.switcherView.bgImageWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        // With a gap of 20 the image is drawn 20 pixels left of its layout position; the
        // translation does not change the layout size.
        imageView.setTranslationX((float) (-this.switcherView.bgImageGap));
        return imageView;
    }
}
