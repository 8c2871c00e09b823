/*
 * Viewfinder overlay that replaces the laser with a horizontal line moving down through the
 * framing rectangle at lineSpeed pixels per second. The line jumps back to the top once it passes
 * the bottom. A grid bitmap is drawn over the same rectangle on every frame. The line's movement
 * between frames is measured with System.nanoTime.
 */
package ixrarex.payment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;

import ru.fenvavo.softpos.alfaru.R;

public class ScanLineOverlay extends ViewfinderView2 {

    public int linePosition = 0;
    /**
     * The speed is in pixels per second; lineCycle is used only to size the step on the first
     * frame.
     */
    public int lineSpeed = 200;
    public int lineCycle = 60;
    public int lineWidth = 2;
    public int lineColor;
    public Bitmap gridBitmap;
    public long lastFrameTime = 0;

    public @Override
    void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        maskColor = Color.parseColor("#60000000");
        frameColor = Color.parseColor("#b0000000");
        laserColor = -65536;
        resultColor = -16711936;

        animIndex = 0;
        possibleResults = new ArrayList<>(5);
        lastResults = null;
        animationDelay = 25L;
        lineColor = Color.parseColor("#aaaaaa00");
        // The grid bitmap is decoded once here and reused for every frame.
        gridBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.grid_barcode);
    }

    public ScanLineOverlay(Context context) {
        super(context);
    }

    private long getTime() {
        return System.nanoTime();
    }

    /**
     * Left empty so the base view's laser is not drawn; the moving line in drawExtras takes its
     * place.
     */
    public @Override
    void drawLaser(Canvas canvas) {
    }

    public @Override
    void drawExtras(Canvas canvas) {
        if (lastFrameTime == 0) {
            lastFrameTime = getTime();
            // On the first frame there is no elapsed time yet, so a fixed step is used: 200 / 60
            // gives 3 pixels with integer division.
            linePosition += lineSpeed / lineCycle;
        } else {
            // Example: 25 ms since the last frame gives 200 * 25,000,000 / 1,000,000,000 = 5
            // pixels. The product is computed in long, because the nanosecond difference is long.
            linePosition += (int) (lineSpeed * (getTime() - lastFrameTime) / 1000000000L);
            lastFrameTime = getTime();
        }

        // keep the laser line within the bounds.
        Rect frame = this.getFramingRect();
        int top = frame.top;

        // A position above the frame is clamped to its top; a position below the bottom wraps back
        // to the top, which makes the scan repeat.
        if (linePosition < top) {
            linePosition = top;
        }
        if (linePosition > frame.bottom) {
            linePosition = top;
        }

        paint.setColor(lineColor);
        // The band is 2 * lineWidth tall and centred on linePosition, which gives 4 pixels with
        // the default width of 2.
        canvas.drawRect((float) frame.left, (float) linePosition - lineWidth, (float) frame.right,
                (float) linePosition + lineWidth, paint);

        Rect gridFrame = this.getFramingRect();
        // A null source rectangle scales the whole bitmap into the frame, and it is drawn after
        // the line, so it lies on top of it.
        canvas.drawBitmap(gridBitmap, null, gridFrame, paint);
    }


}
