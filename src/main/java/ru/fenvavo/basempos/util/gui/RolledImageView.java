/*
 * Draws its image clipped to a shape with per-corner rounding, an optional background color and an
 * inner border margin. The constructor reads the radii, color and border width from XML
 * attributes, and the setters change the radii. onDraw rebuilds everything on each pass. It scales
 * the drawable's bitmap to the inner height and fills the rounded path as a mask. It then
 * composites background and image into an offscreen bitmap that is copied to the view canvas.
 */
package ru.fenvavo.basempos.util.gui;

import app.ixrarex.payment.CornerRadii;
import ixrarex.payment.ViewAttributes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class RolledImageView extends AppCompatImageView
{
    /**
     * 0 means no background: onDraw then skips the background fill and masks with the paint's
     * default color.
     */
    public long backgroundColor = 0;
    public CornerRadii cornerRadii = new CornerRadii();
    /**
     * The image is drawn inset from every side by this many pixels.
     */
    public float borderWidth = 0;

    // ----------------------------------------------------------------------------------------------------
    public RolledImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // The numeric indices are positions in ViewAttributes.STYLEABLE_ATTRS_A. Reordering that
        // array changes which attribute each field reads. Each field defaults to 0 when its
        // attribute is absent.
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, ViewAttributes.STYLEABLE_ATTRS_A);
        cornerRadii.topLeftRadius = styledAttributes.getDimensionPixelSize(3, 0);
        cornerRadii.topRightRadius = styledAttributes.getDimensionPixelSize(5, 0);
        cornerRadii.bottomLeftRadius = styledAttributes.getDimensionPixelSize(2, 0);
        cornerRadii.bottomRightRadius = styledAttributes.getDimensionPixelSize(4, 0);
        cornerRadii.radius = styledAttributes.getDimensionPixelSize(0, 0);
        backgroundColor = styledAttributes.getColor(6, 0);
        borderWidth = styledAttributes.getDimensionPixelSize(1, 0);

        styledAttributes.recycle();
    }

    // ----------------------------------------------------------------------------------------------------
    public void setCornerRadii(float topLeft, float topRight, float bottomLeft, float bottomRight)
    {
        // Only the four per-corner values change here; radius is left as it is.
        cornerRadii.topLeftRadius = topLeft;
        cornerRadii.topRightRadius = topRight;
        cornerRadii.bottomLeftRadius = bottomLeft;
        cornerRadii.bottomRightRadius = bottomRight;
    }

    // ----------------------------------------------------------------------------------------------------
    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas)
    {
        Drawable drawable = getDrawable();

        // Without a drawable, or before layout gives a non-zero size, nothing is drawn, not even
        // the base ImageView content.
        if (drawable == null)
        {
            return;
        }

        if (getWidth() == 0 || getHeight() == 0)
        {
            return;
        }

        // The drawable must be a BitmapDrawable or the cast throws. A mutable ARGB_8888 copy is
        // made on every draw.
        Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap().copy(Bitmap.Config.ARGB_8888, true);

        int targetWidth = getWidth();
        int targetHeight = getHeight();
        int border = (int)borderWidth;
        long localBackgroundColor = backgroundColor;
        CornerRadii localCornerRadii = cornerRadii;
        // Scales the bitmap so its height matches the inner height. Example: a view height of 120
        // with a border of 10 gives an inner height of 100; a 300x200 bitmap gives a scale of 2.0
        // and becomes 151x101, the +1 covering truncation.
        if (bitmap.getHeight() != targetHeight - 2 * border)
        {
            float scale = (float)bitmap.getHeight() / (targetHeight - 2 * border);
            bitmap = Bitmap.createScaledBitmap(bitmap, (int)(bitmap.getWidth() / scale) + 1, (int)(bitmap.getHeight() / scale) + 1, false);
        }
        Bitmap outputBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas localCanvas = new Canvas(outputBitmap);
        Paint paint = new Paint();
        // Takes the top-left inner-sized region of the scaled bitmap, so a wider bitmap is cropped
        // on the right.
        Rect sourceRect = new Rect(0, 0, targetWidth - 2 * border, targetHeight - 2 * border);
        Rect targetRect = new Rect(0, 0, targetWidth, targetHeight);
        Rect borderRect = new Rect(border, border, targetWidth - border, targetHeight - border);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        // Starts from fully transparent pixels, so only the path area becomes opaque.
        localCanvas.drawARGB(0, 0, 0, 0);
        if (localBackgroundColor != 0)
        {
            paint.setColor((int)localBackgroundColor);
        }

        float tWidth = targetWidth;
        float tHeight = targetHeight;
        float topLeftRound = localCornerRadii.topLeftRadius;
        float topRightRound = localCornerRadii.topRightRadius;
        float bottomLeftRound = localCornerRadii.bottomLeftRadius;
        float bottomRightRound = localCornerRadii.bottomRightRadius;
        Path path = new Path();
        path.moveTo(0, topLeftRound);
        // Each arc runs only if that corner or the shared radius is non-zero. Its size always
        // comes from the corner value, so radius alone never sets a curve size.
        if (localCornerRadii.radius != 0 || topLeftRound != 0)
        {
            // Arc angles run clockwise around the outline: top-left 180 to 270, top-right 270 to
            // 360, bottom-right 0 to 90 and bottom-left 90 to 180.
            path.arcTo(new RectF(0, 0, topLeftRound * 2, topLeftRound * 2), 180, 90);
        }
        path.lineTo(tWidth - topRightRound, 0);
        if (localCornerRadii.radius != 0 || topRightRound != 0)
        {
            path.arcTo(new RectF(tWidth - topRightRound * 2, 0, tWidth, topRightRound * 2), 270, 90);
        }
        path.lineTo(tWidth, tHeight - bottomRightRound);
        if (localCornerRadii.radius != 0 || bottomRightRound != 0)
        {
            path.arcTo(new RectF(tWidth - bottomRightRound * 2, tHeight - bottomRightRound * 2, tWidth, tHeight), 0, 90);
        }
        path.lineTo(bottomLeftRound, tHeight);
        if (localCornerRadii.radius != 0 || bottomLeftRound != 0)
        {
            path.arcTo(new RectF(0, tHeight - bottomLeftRound * 2, bottomLeftRound * 2, tHeight), 90, 90);
        }
        path.lineTo(0, bottomLeftRound);
        localCanvas.drawPath(path, paint);
        // SRC_IN keeps later drawing only where the path was filled, which turns the path into a
        // mask.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        if (localBackgroundColor != 0)
        {
            localCanvas.drawRect(targetRect, paint);
            // With a background drawn, SRC_ATOP lays the image over it while still keeping it
            // inside the mask.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        }
        // The image fills borderRect, leaving a border-wide band of what the earlier passes drew
        // around it.
        localCanvas.drawBitmap(bitmap, sourceRect, borderRect, paint);
        // The finished offscreen bitmap is copied to the view's canvas without a paint.
        canvas.drawBitmap(outputBitmap, 0f, 0f, null);
    }

    /**
     * Sets the shared radius, which only switches all four arcs on; the per-corner values still
     * give their sizes.
     */
    public void setCornerRadius(float cornerRadius)
    {
        cornerRadii.radius = cornerRadius;
    }
}
