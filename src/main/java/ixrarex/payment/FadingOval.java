/*
 * Animated ring that grows from its starting radius while its paint fades to transparent.
 * setProgress advances the shared progress value, and drawFrame draws the oval at that progress
 * and reports whether the animation should continue.
 */
package ixrarex.payment;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

public class FadingOval
  extends OvalShape2
{
  public double progress;
  public double radiusRange;
  
  @Override
public void setProgress(double offset)
  {
    // Offsets are divided by 0.3, so the fade completes after 0.3 of accumulated offset. For
    // example, three offsets of 0.1 bring progress to about 1.0, and the value is then clamped.
    this.progress += offset / 0.3d;
    if (this.progress > 1.0d) {
      this.progress = 1.0d;
    }
    int alpha = Color.alpha(this.color);
    // Alpha scales linearly with the remaining progress. An original alpha of 200 at progress 0.5
    // becomes 100, while the RGB channels are kept.
    int newColor = Color.argb((int)(alpha * (1.0d - this.progress)), Color.red(this.color), Color.green(this.color), Color.blue(this.color));
    this.paint.setColor(newColor);
  }
  
  public FadingOval(int color, float strokeWidth, double radius, double centerX, double centerY, double radiusTo, double progress)
  {
    super(color, strokeWidth, radius, centerX, centerY);
    this.radiusRange = (radiusTo - radius);
    this.progress = 0.0d;
  }
  
  @Override
public boolean drawFrame(Canvas c)
  {
    // The radius grows linearly. With radius 10, radiusRange 20 and progress 0.5, the oval is
    // drawn at radius 20 around the centre.
    double currentRadius = this.radius + this.radiusRange * this.progress;
    RectF oval = new RectF((float)(this.centerX - currentRadius), (float)(this.centerY - currentRadius), (float)(this.centerX + currentRadius), (float)(this.centerY + currentRadius));
    c.drawOval(oval, this.paint);
    // Returns false once progress reaches 1.0, which signals the last frame.
    return this.progress < 1.0d;
  }
  
  @Override
public void drawContent(Canvas canvas)
  {
    super.drawContent(canvas);
    // The radius difference is scaled by the canvas's smaller side. For example, 0.2 on a 500 by
    // 800 canvas becomes 100.
    this.radiusRange *= Math.min(canvas.getWidth(), canvas.getHeight());
  }
}
