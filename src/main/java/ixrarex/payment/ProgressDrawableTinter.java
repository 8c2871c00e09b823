/*
 * Reads a ProgressBar's indeterminate and progress drawables from styled attributes and installs
 * rebuilt copies. tintDrawable walks a drawable recursively. Wrappers get their inner drawable
 * replaced, and layer lists are rebuilt layer by layer. Bitmaps become rounded shapes painted with
 * a bitmap shader, optionally inside a ClipDrawable. applyAttributes uses the bar stored by the
 * constructor.
 */
package ixrarex.payment;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.support.v4.graphics.drawable.WrappedDrawable;
import android.support.v7.widget.TintTypedArray;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ProgressDrawableTinter {
    /**
     * Index 0 is read as the indeterminate drawable and index 1 as the progress drawable.
     */
    public static final int[] PROGRESS_ATTRS = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
    /**
     * Set to the first bitmap tintDrawable meets; later bitmaps don't replace it.
     */
    public Bitmap cachedBitmap;
    public final ProgressBar progressBar;

    public void applyAttributes(AttributeSet attributeSet, int i) {
        TintTypedArray attributes = TintTypedArray.obtainStyledAttributes(this.progressBar.getContext(), attributeSet, PROGRESS_ATTRS, i, 0);
        Drawable g = attributes.getDrawable(0);
        if (g != null) {
            ProgressBar progressBar2 = this.progressBar;
            // Each frame is rebuilt with clipping and set to level 10000, the full level of a
            // ClipDrawable, so frames show whole. Durations and one-shot mode are copied.
            if (g instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) g;
                int numberOfFrames = animationDrawable.getNumberOfFrames();
                AnimationDrawable animationDrawable2 = new AnimationDrawable();
                animationDrawable2.setOneShot(animationDrawable.isOneShot());
                for (int i2 = 0; i2 < numberOfFrames; i2++) {
                    Drawable tintDrawable = tintDrawable(animationDrawable.getFrame(i2), true);
                    tintDrawable.setLevel(10000);
                    animationDrawable2.addFrame(tintDrawable, animationDrawable.getDuration(i2));
                }
                animationDrawable2.setLevel(10000);
                g = animationDrawable2;
            }
            // An indeterminate drawable that isn't an animation is installed unchanged.
            progressBar2.setIndeterminateDrawable(g);
        }
        Drawable g2 = attributes.getDrawable(1);
        if (g2 != null) {
            // The top level gets no clip; inside a layer list, clipping is chosen per layer id.
            this.progressBar.setProgressDrawable(tintDrawable(g2, false));
        }
        attributes.recycle();
    }

    public final Drawable tintDrawable(Drawable drawable, boolean z) {
        int i;
        if (drawable instanceof WrappedDrawable) {
            WrappedDrawable wrapper = (WrappedDrawable) drawable;
            Drawable b = wrapper.getWrappedDrawable();
            if (b != null) {
                // The wrapper is updated in place and then returned itself by the final return.
                wrapper.setWrappedDrawable(tintDrawable(b, z));
            }
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int numberOfLayers = layerDrawable.getNumberOfLayers();
            Drawable[] drawableArr = new Drawable[numberOfLayers];
            for (int i2 = 0; i2 < numberOfLayers; i2++) {
                boolean z2 = false;
                int id = layerDrawable.getId(i2);
                Drawable drawable2 = layerDrawable.getDrawable(i2);
                // Only layers with id 16908301 or 16908303 are rebuilt with clipping.
                if (id == 16908301 || id == 16908303) {
                    z2 = true;
                }
                drawableArr[i2] = tintDrawable(drawable2, z2);
            }
            // The new LayerDrawable starts without ids, so each layer's id is copied across by
            // index.
            LayerDrawable layerDrawable2 = new LayerDrawable(drawableArr);
            for (int i3 = 0; i3 < numberOfLayers; i3++) {
                layerDrawable2.setId(i3, layerDrawable.getId(i3));
            }
            return layerDrawable2;
        } else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            if (this.cachedBitmap == null) {
                this.cachedBitmap = bitmap;
            }
            // Eight radii, an x and a y value for each of the four corners, all set to 5.
            float[] fArr = new float[8];
            for (i = 0; i < 8; i++) {
                fArr[i] = Float.valueOf(5.0f).floatValue();
            }
            drawable = new ShapeDrawable(new RoundRectShape(fArr, null, null));
            // The bitmap repeats along x and is clamped along y; the original paint's color filter
            // is kept.
            BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            ((ShapeDrawable) drawable).getPaint().setShader(bitmapShader);
            ((ShapeDrawable) drawable).getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            return z ? new ClipDrawable(drawable, 3, 1) : drawable;
        }
        // Any other drawable type is returned as is.
        return drawable;
    }

    public ProgressDrawableTinter(ProgressBar progressBar2) {
        this.progressBar = progressBar2;
    }
}
