/*
 * Builds a snapshot ImageView laid out in the scene root's coordinates. A matrix starts from the
 * parent's scroll offset, then applies the view's global transform and the scene root's local
 * transform. Both transforms come from hidden View methods, looked up once by reflection and
 * cached on MatrixTransformMethods. The view is drawn into a bitmap capped at about 1048576
 * pixels: through a recorded Picture on Android P and later, or a direct ARGB_8888 canvas before
 * that. A detached view is moved into the scene root's overlay for drawing and then returned to
 * its old index.
 */
package ixrarex.payment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.RectF;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Provides utility methods to deal with {@link View}s and {@link Bitmap}s.
 */
public class ViewBitmapUtils {

    public static final boolean USE_OVERLAY = true;
    public static final boolean CHECK_ATTACHED = true;
    /**
     * Bitmap.createBitmap(Picture) exists only from Android P, so older versions draw into a
     * bitmap directly.
     */
    public static final boolean IS_PICTURE_SUPPORTED = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;

    /**
     * Creates an ImageView that shows a snapshot of the view, laid out in the coordinates of the
     * scene root.
     */
    public static View copyViewToImage(ViewGroup sceneRoot, View view, View parent) {
        Context context = view.getContext();
        ImageView imageView = new ImageView(context);

        // Start from the parent's scroll offset.
        Matrix m = new Matrix();
        // The negative translation undoes the parent's scroll; for example, a parent scrolled 40
        // pixels down shifts the view up by 40.
        m.setTranslate(-parent.getScrollX(), -parent.getScrollY());
        ViewAlphaHelper impl = ViewAlphaUtils.helper;
        // The lookup runs only once. The fetched flag is set even on failure, so a missing method
        // is not searched for again.
        if (!MatrixTransformMethods.transformToGlobalFetched) {
            try {
                MatrixTransformMethods.transformToGlobalMethod = View.class.getDeclaredMethod("transformMatrixToGlobal", Matrix.class);
                MatrixTransformMethods.transformToGlobalMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i("ViewUtilsApi21", "Failed to retrieve transformMatrixToGlobal method", e);
            }
            MatrixTransformMethods.transformToGlobalFetched = true;
        }
        Method toGlobal = MatrixTransformMethods.transformToGlobalMethod;
        // If the method is missing, the matrix keeps only the scroll translation.
        if (toGlobal != null) {
            try {
                // An IllegalAccessException leaves the matrix unchanged. An exception thrown
                // inside the method is rethrown as an unchecked exception.
                toGlobal.invoke(view, m);
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
        // The same one-time lookup, for the step into the scene root's local space.
        if (!MatrixTransformMethods.transformToLocalFetched) {
            try {
                MatrixTransformMethods.transformToLocalMethod = View.class.getDeclaredMethod("transformMatrixToLocal", Matrix.class);
                MatrixTransformMethods.transformToLocalMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i("ViewUtilsApi21", "Failed to retrieve transformMatrixToLocal method", e);
            }
            MatrixTransformMethods.transformToLocalFetched = true;
        }
        Method toLocal = MatrixTransformMethods.transformToLocalMethod;
        if (toLocal != null) {
            try {
                // Invoked on the scene root, so the matrix now maps from the view's local space
                // into the scene root's local space.
                toLocal.invoke(sceneRoot, m);
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
        // The view's own rectangle is mapped through the full matrix. The rounded result is where
        // the image view is laid out.
        RectF bounds = new RectF(0, 0, view.getWidth(), view.getHeight());
        m.mapRect(bounds);
        final int left = Math.round(bounds.left);
        final int top = Math.round(bounds.top);
        final int right = Math.round(bounds.right);
        final int bottom = Math.round(bounds.bottom);

        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        boolean flattenViewHierarchy;
        boolean isParentAttached;
        if (USE_OVERLAY) {
            // A view not attached to a window gets flattened through the overlay. A null scene
            // root counts as not attached.
            flattenViewHierarchy = !view.isAttachedToWindow();
            isParentAttached = sceneRoot == null ? false : sceneRoot.isAttachedToWindow();
        } else {
            flattenViewHierarchy = false;
            isParentAttached = false;
        }
        ViewGroup parentContainer = null;
        int parentIndex = 0;

        Bitmap bitmap = null;
        // A detached view is only drawn when the scene root is attached.
        boolean skipDrawing = CHECK_ATTACHED && flattenViewHierarchy && !isParentAttached;
        if (!skipDrawing) {
            // The parent and index are recorded so the view can go back in the same place after
            // drawing.
            if (CHECK_ATTACHED && flattenViewHierarchy) {
                parentContainer = (ViewGroup)view.getParent();
                parentIndex = parentContainer.indexOfChild(view);
                // Adding a view to a ViewGroupOverlay removes it from its current parent, which is
                // why it is re-added below.
                sceneRoot.getOverlay().add(view);
            }

            int width = Math.round(bounds.width());
            int height = Math.round(bounds.height());
            if (width > 0 && height > 0) {
                // Caps the bitmap at about 1048576 pixels while keeping the aspect ratio. For
                // example, 2048 by 1024 is 2097152 pixels, which gives scale 0.5 and a 1024 by 512
                // bitmap. Smaller views keep scale 1.
                float scale = Math.min(1, 1048576f / (width * height));
                int scaledWidth = Math.round(width * scale);
                int scaledHeight = Math.round(height * scale);

                // Moves the mapped bounds' top-left corner to the origin before scaling, so the
                // drawing fills the bitmap from 0,0.
                m.postTranslate(-bounds.left, -bounds.top);
                m.postScale(scale, scale);

                if (IS_PICTURE_SUPPORTED) {
                    // Record the drawing into a picture and turn it into a bitmap
                    Picture picture = new Picture();
                    Canvas pictureCanvas = picture.beginRecording(scaledWidth, scaledHeight);
                    pictureCanvas.concat(m);
                    view.draw(pictureCanvas);
                    picture.endRecording();

                    // Produces a bitmap of the picture's recorded size.
                    bitmap = Bitmap.createBitmap(picture);
                } else {
                    // Draw directly into a bitmap
                    bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    canvas.concat(m);
                    view.draw(canvas);
                }
            }


            // Returns the flattened view to its original parent at its original index.
            if (CHECK_ATTACHED && flattenViewHierarchy) {
                sceneRoot.getOverlay().remove(view);
                parentContainer.addView(view, parentIndex);
            }
        }

        // When drawing was skipped or the size was zero, the image view stays empty but is still
        // measured and laid out.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }

        // Measured exactly to the mapped bounds, not to the possibly scaled bitmap. CENTER_CROP
        // then scales the bitmap to fill those bounds.
        imageView.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(bottom - top, View.MeasureSpec.EXACTLY));
        imageView.layout(left, top, right, bottom);

        return imageView;
    }
}
