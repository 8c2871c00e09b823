// Stand-in for the Mastercard Sonic SDK's SonicView (the SDK is not served by a registry): shows the SVG artboard the in-tree player hands it, scaled to fit and centred.
package com.mastercard.sonic.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import ixrarex.payment.SvgElement;

public class SonicView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SvgElement svg;
    private boolean keepBackground;

    public SonicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** With false the frames are drawn on white; with true on the view's own background. */
    public void setKeepBackground(boolean keepBackground) {
        this.keepBackground = keepBackground;
        invalidate();
    }

    public void setSvg$sonic_sdk_release(SvgElement svg) {
        this.svg = svg;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!keepBackground) {
            canvas.drawColor(Color.WHITE);
        }
        if (svg == null) {
            return;
        }
        // The viewBox (or else width and height) is fitted into the view, keeping its aspect ratio.
        float[] box = {0f, 0f, number(svg.attributes.get("width"), getWidth()),
                number(svg.attributes.get("height"), getHeight())};
        String viewBox = svg.attributes.get("viewBox");
        if (viewBox != null) {
            String[] parts = viewBox.trim().split("[\\s,]+");
            for (int i = 0; i < 4 && i < parts.length; i++) {
                box[i] = Float.parseFloat(parts[i]);
            }
        }
        if (box[2] <= 0f || box[3] <= 0f) {
            return;
        }
        float scale = Math.min(getWidth() / box[2], getHeight() / box[3]);
        canvas.save();
        canvas.translate((getWidth() - box[2] * scale) / 2f, (getHeight() - box[3] * scale) / 2f);
        canvas.scale(scale, scale);
        canvas.translate(-box[0], -box[1]);
        drawChildren(canvas, svg, 1f);
        canvas.restore();
    }

    /** Draws the filled shapes the artboards use (rect, circle, ellipse), groups included. */
    private void drawChildren(Canvas canvas, SvgElement parent, float parentOpacity) {
        for (SvgElement e : parent.children) {
            float opacity = parentOpacity * number(e.attributes.get("opacity"), 1f);
            if ("g".equals(e.name)) {
                drawChildren(canvas, e, opacity);
                continue;
            }
            String fill = e.attributes.get("fill");
            if ("none".equals(fill)) {
                continue;
            }
            int color = fill == null ? Color.BLACK : Color.parseColor(fill);
            paint.setColor(color);
            paint.setAlpha(Math.round(Color.alpha(color) * opacity * number(e.attributes.get("fill-opacity"), 1f)));
            if ("rect".equals(e.name)) {
                float x = number(e.attributes.get("x"), 0f);
                float y = number(e.attributes.get("y"), 0f);
                canvas.drawRect(x, y, x + number(e.attributes.get("width"), 0f),
                        y + number(e.attributes.get("height"), 0f), paint);
            } else if ("circle".equals(e.name)) {
                canvas.drawCircle(number(e.attributes.get("cx"), 0f), number(e.attributes.get("cy"), 0f),
                        number(e.attributes.get("r"), 0f), paint);
            } else if ("ellipse".equals(e.name)) {
                float cx = number(e.attributes.get("cx"), 0f);
                float cy = number(e.attributes.get("cy"), 0f);
                float rx = number(e.attributes.get("rx"), 0f);
                float ry = number(e.attributes.get("ry"), 0f);
                canvas.drawOval(cx - rx, cy - ry, cx + rx, cy + ry, paint);
            }
        }
    }

    private static float number(String value, float fallback) {
        if (value == null) {
            return fallback;
        }
        String v = value.trim();
        return Float.parseFloat(v.endsWith("px") ? v.substring(0, v.length() - 2) : v);
    }
}
