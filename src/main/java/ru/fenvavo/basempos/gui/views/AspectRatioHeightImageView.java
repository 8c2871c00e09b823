/*
 * Image view that takes its height from the measure spec and sizes its width to keep the
 * drawable's aspect ratio.
 */
package ru.fenvavo.basempos.gui.views;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

public class AspectRatioHeightImageView extends AppCompatImageView
{
  public AspectRatioHeightImageView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    final int MAX_HEIGHT = View.MeasureSpec.getSize(heightMeasureSpec);
    try {
      // Uses integer math: a height of 300 with a 400×200 drawable gives a width of 600. A missing
      // drawable or a zero intrinsic height throws, and the view is then measured as 0 by 0.
      final int MAX_WIDTH = MAX_HEIGHT * getDrawable().getIntrinsicWidth() / getDrawable().getIntrinsicHeight();
      setMeasuredDimension(MAX_WIDTH, MAX_HEIGHT);
    } catch (Exception e) {
      setMeasuredDimension(0, 0);
    }
  }
}
