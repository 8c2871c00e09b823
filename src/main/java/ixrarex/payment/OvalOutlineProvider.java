/*
 * Sets the outline to the oval inscribed in the bounds copied into the inherited rectangle.
 */
package ixrarex.payment;

import android.graphics.Outline;

public class OvalOutlineProvider extends OutlineProviderBase {

    @Override
    public void getOutline(Outline outline) {
        copyBounds(bounds);
        outline.setOval(bounds);
    }
}
