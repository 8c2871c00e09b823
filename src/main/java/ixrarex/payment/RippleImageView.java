/*
 * An ImageView that uses the theme's borderless selectable background and dims itself when
 * disabled.
 */
package ixrarex.payment;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ImageView;

public class RippleImageView extends ImageView {
    public RippleImageView(Context context) {
        super(context);
        // The app's own attribute with this name is preferred. getIdentifier returns 0 when the
        // package has none, and the platform attribute is used instead.
        int identifier = context.getResources().getIdentifier("selectableItemBackgroundBorderless", "attr", context.getPackageName());
        if (identifier == 0) {
            identifier = android.R.attr.selectableItemBackgroundBorderless;
        }
        TypedValue typedValue = new TypedValue();
        // Passing true resolves references, so resourceId names the final drawable.
        context.getTheme().resolveAttribute(identifier, typedValue, true);
        setBackgroundResource(typedValue.resourceId);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // A disabled view is drawn at 10% opacity.
        setAlpha(enabled ? 1.0f : 0.1f);
    }
}
