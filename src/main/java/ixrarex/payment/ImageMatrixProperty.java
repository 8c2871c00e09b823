/*
 * Animatable Property for an ImageView's image matrix. get copies the view's current matrix into
 * one reused Matrix and returns it. set applies the given matrix to the view.
 */
package ixrarex.payment;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public class ImageMatrixProperty extends Property {
    public final Matrix matrix;

    @Override
    public Object get(Object targetObj) {
        ImageView imageView = (ImageView) targetObj;

        Matrix value = this.matrix;
        // Each get overwrites the same Matrix instance. A caller that needs an earlier value must
        // copy it before the next get.
        value.set(imageView.getImageMatrix());
        return value;
    }

    @Override
    public void set(Object targetObj, Object valueObj) {
        ImageView imageView = (ImageView) targetObj;
        Matrix value = (Matrix) valueObj;

        imageView.setImageMatrix(value);
    }

    public ImageMatrixProperty() {
        // The property is typed Matrix and named "imageMatrixProperty" for the animation
        // framework.
        super(Matrix.class, "imageMatrixProperty");
        this.matrix = new Matrix();
    }
}
