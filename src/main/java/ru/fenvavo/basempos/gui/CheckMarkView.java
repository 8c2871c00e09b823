package ru.fenvavo.basempos.gui;

import ixrarex.payment.Action2;
import ixrarex.payment.CheckMarkReset;
import ixrarex.payment.ViewAttributes;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

/**
 * This is a custom view that shows a check mark.
 */
public class CheckMarkView extends View {
	public static final int DEFAULT_STYLE = 0;
	public Animator.AnimatorListener mAnimatorListener;
	public Paint mPaint;
	public float mFirstLegLength = 50;
	public float mSecondLegLength = 100;
	public int mStrokeWidth = 20;
	public int mTotalDuration = 1500; // 1.5 seconds
	public int mStrokeColor = Color.BLACK;
	public int mOffsetX = 0;
	public int mOffsetY = 0;
	public float mFirstLegTarget = 50;
	public float mSecondLegTarget = 100;
	public ObjectAnimator secondLegAnimator;
	public ObjectAnimator firstLegAnimator;

	public DisplayMetrics displayMetrics;
	public boolean mAnimating = false;

	public String mFirstLegLengthDp;
	public String mSecondLegLengthDp;
	public String mOffsetXDp;
	public String mOffsetYDp;

	public boolean mSecondLegVisible = false;

	/**
	 * Creates the view from its XML attributes.
	 */
	public CheckMarkView(Context context, AttributeSet attrs) {
		super(context, attrs);
		displayMetrics = new DisplayMetrics();

		TypedArray typedArray = context.obtainStyledAttributes(attrs, ViewAttributes.STYLEABLE_ATTRS_B);

		// Indices are positions in ViewAttributes.STYLEABLE_ATTRS_B and must follow that
		// array's order.
		float firstLegLength = typedArray.getFloat(0, mFirstLegLength);
		float secondLegLength = typedArray.getFloat(4, mSecondLegLength);
		String firstLegLengthDp = typedArray.getString(1);
		String secondLegLengthDp = typedArray.getString(5);
		String offsetXDp = typedArray.getString(2);
		String offsetYDp = typedArray.getString(3);
		int totalDuration = typedArray.getInt(8, mTotalDuration);
		int strokeWidth = typedArray.getInt(7, mStrokeWidth);
		int strokeColor = typedArray.getColor(6, mStrokeColor);

		mFirstLegLength = firstLegLength;
		mFirstLegTarget = firstLegLength;
		mSecondLegLength = secondLegLength;
		mSecondLegTarget = secondLegLength;
		mStrokeWidth = strokeWidth;
		mStrokeColor = strokeColor;
		mTotalDuration = totalDuration;


		if (firstLegLengthDp != null) {
			mFirstLegLengthDp = firstLegLengthDp;
		}
		if (secondLegLengthDp != null) {
			mSecondLegLengthDp = secondLegLengthDp;
		}
		if (offsetXDp != null) {
			mOffsetXDp = offsetXDp;
		}
		if (offsetYDp != null) {
			mOffsetYDp = offsetYDp;
		}

		// Recycle only after every value has been read; the TypedArray can't be used afterwards.
		typedArray.recycle();

		WindowManager systemService = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		systemService.getDefaultDisplay().getMetrics(displayMetrics);

		// The dp strings win over the float attributes read above. Letters are stripped, so "24dp"
		// becomes 24; a null or unparsable string leaves the earlier value.
		try {
			mFirstLegLength = mFirstLegTarget = Float.parseFloat(mFirstLegLengthDp.replaceAll("[a-zA-Z]+", "").trim());
		} catch (Exception e) {
		}

		try {
			mSecondLegLength = mSecondLegTarget = Float.parseFloat(mSecondLegLengthDp.replaceAll("[a-zA-Z]+", "").trim());
		} catch (Exception e) {
		}

		try {
			mOffsetX = (int) Float.parseFloat(mOffsetXDp.replaceAll("[a-zA-Z]+", "").trim());
		} catch (Exception e) {
		}

		try {
			mOffsetY = (int) Float.parseFloat(mOffsetYDp.replaceAll("[a-zA-Z]+", "").trim());
		} catch (Exception e) {
		}

		// Only the stroke width is scaled to pixels here; leg lengths and offsets stay in dp and
		// are scaled where they are used.
		mStrokeWidth = (int) (mStrokeWidth * displayMetrics.density);

		mPaint = new Paint();
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(mStrokeWidth);
		mPaint.setColor(mStrokeColor);
	}


	/**
	 * Start animating the check mark.
	 */
	public void startAnimation() {
		Action2 onFinished = CheckMarkReset.INSTANCE;
		mAnimating = true;
		mSecondLegVisible = false;
		// The total is split 60/40: at 1500 ms the second leg takes 900 ms and the first 600 ms.
		long secondLegDuration = (long) (mTotalDuration * 0.6);
		// The property names map to setSecond_leg_length and setFirst_leg_length by reflection, so
		// renaming those setters breaks the animation. Targets are dp times density, so they are
		// in pixels.
		secondLegAnimator = ObjectAnimator.ofFloat(this, "second_leg_length", 0, mSecondLegTarget * displayMetrics.density);
		secondLegAnimator.setDuration(secondLegDuration);
		secondLegAnimator.setInterpolator(new LinearInterpolator());

		firstLegAnimator = ObjectAnimator.ofFloat(this, "first_leg_length", 0, mFirstLegTarget * displayMetrics.density);
		// The listener sits on the second leg, which runs last, so its end marks the whole check
		// mark.
		if (mAnimatorListener != null) {
			secondLegAnimator.addListener(mAnimatorListener);
		}
		long firstLegDuration = (long) (mTotalDuration * 0.4);
		firstLegAnimator.setDuration(firstLegDuration);
		firstLegAnimator.setInterpolator(new LinearInterpolator());
		// Only the first leg starts here; setFirst_leg_length starts the second once the first
		// reaches its target.
		firstLegAnimator.start();

		// Handler() binds to the calling thread's Looper, so this must run on a Looper thread. The
		// reset runs after the summed durations, independent of animator callbacks.
		new Handler().postDelayed(() -> onFinished.perform(), secondLegDuration + firstLegDuration);
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		// Nothing is drawn until startAnimation has run.
		if (mAnimating) {
			Path path = new Path();
			path.moveTo(mOffsetX * displayMetrics.density, mOffsetY * displayMetrics.density);
			// The first leg runs down-right at 45 degrees; its length is already in pixels.
			path.lineTo(mOffsetX * displayMetrics.density + mFirstLegLength, mOffsetY * displayMetrics.density + mFirstLegLength);
			if (mSecondLegVisible) {
				// The second leg starts half a pixel left and raised by mStrokeWidth / 3 * 2.13,
				// so the strokes overlap at the joint. The division is integer: 40 px gives 13 *
				// 2.13, about 27.7. The leg then rises up-right at 45 degrees.
				path.moveTo(mOffsetX * displayMetrics.density + mFirstLegLength - 0.5F, mOffsetY * displayMetrics.density + mFirstLegLength - mStrokeWidth / 3 * 2.13F);
				path.lineTo(mOffsetX * displayMetrics.density + mFirstLegLength + mSecondLegLength - 0.5F, mOffsetY * displayMetrics.density + mFirstLegLength
						- mSecondLegLength - mStrokeWidth / 3 * 2.13F);
			}
			canvas.drawPath(path, mPaint);
		}

	}

	/**
	 * Gets the first leg length in dp.
	 * 
	 * @return the first leg length in dp
	 */
	public String getFirst_leg_length_dp() {
		return mFirstLegLengthDp;
	}

	/**
	 * Gets the second leg length in dp.
	 * 
	 * @return the second leg length in dp
	 */
	public String getSecond_leg_length_dp() {
		return mSecondLegLengthDp;
	}

	/**
	 * Gets the stroke width in pixels.
	 * 
	 * @return the strokewidth in pixels
	 */
	public int getStroke_width() {
		return mStrokeWidth;
	}

	/**
	 * Gets the total animation duration.
	 * 
	 * @return the total animation duration
	 */
	public int getTotal_duration() {
		return mTotalDuration;
	}

	/**
	 * Gets the stroke color.
	 * 
	 * @return the stroke color
	 */
	public int getStroke_color() {
		return mStrokeColor;
	}

	/**
	 * Gets the x offset for the check mark.
	 * 
	 * @return the x offset for the check mark in dp
	 */
	public String getOffset_x_dp() {
		return mOffsetXDp;
	}

	/**
	 * Gets the y offset for the check mark.
	 * 
	 * @return the y offset for the check mark in dp
	 */
	public String getOffset_y_dp() {
		return mOffsetYDp;
	}

	/**
	 * Sets the animator listener.
	 * 
	 * @param listener
	 *            the animator listener
	 */
	public void setAnimatorListener(Animator.AnimatorListener listener) {
		mAnimatorListener = listener;
	}

	/**
	 * Sets the first leg length for the check mark.
	 * 
	 * @param length
	 *            the first leg length for the check mark
	 */
	public void setFirst_leg_length(float length) {
		mFirstLegLength = length;
		// Exact comparison works because the animator's last frame sets exactly the end value.
		// startAnimation must have run first, or secondLegAnimator is null.
		if (length == mFirstLegTarget * displayMetrics.density) {
			secondLegAnimator.start();
			mSecondLegVisible = true;
		}
		invalidate();
	}

	/**
	 * Sets the first leg length in dp for the check mark.
	 * 
	 * @param length
	 *            the first leg length for the check mark in dp
	 */
	public void setFirst_leg_length_dp(String length) {
		// Dp strings are parsed only in the constructor, so changing one later doesn't change the
		// drawing.
		mFirstLegLengthDp = length;
	}

	/**
	 * Sets the offset x for the check mark in dp.
	 * 
	 * @param offsetX
	 *            an offset x for the check mark in dp
	 */
	public void setOffsetX(int offsetX) {
		if (offsetX < 0) {
			throw new IllegalArgumentException();
		}
		mOffsetX = offsetX;

	}

	/**
	 * Sets the offset y for the check mark in dp.
	 * 
	 * @param offsetY
	 *            the offset y for the check mark in dp
	 */
	public void setOffsetY(int offsetY) {
		if (offsetY < 0) {
			throw new IllegalArgumentException();
		}
		mOffsetY = offsetY;
	}

	/**
	 * Sets the x offset for the check mark in dp.
	 * 
	 * @param offsetX
	 *            the x offset for the check mark in dp
	 */
	public void setOffset_x_dp(String offsetX) {
		mOffsetXDp = offsetX;
	}

	/**
	 * Sets the y offset for the check mark in dp.
	 * 
	 * @param offsetY
	 *            the y offset for the check mark in dp
	 */
	public void setOffset_y_dp(String offsetY) {
		mOffsetYDp = offsetY;
	}

	/**
	 * Sets the second leg length for the check mark.
	 * 
	 * @param length
	 *            the second leg length for the check mark
	 */
	public void setSecond_leg_length(float length) {
		mSecondLegLength = length;
		invalidate();
	}

	/**
	 * Sets the second leg length for the check mark in dp.
	 * 
	 * @param length
	 *            the second leg length for the check mark in dp
	 */
	public void setSecond_leg_length_dp(String length) {
		mSecondLegLengthDp = length;
	}

	/**
	 * Sets the stroke color for the check mark.
	 * 
	 * @param color
	 *            the stroke color for the check mark
	 */
	public void setStroke_color(int color) {
		mStrokeColor = color;
		mPaint.setColor(mStrokeColor);
		invalidate();
	}

	/**
	 * Sets the stroke width for the check mark.
	 * 
	 * @param strokeWidth
	 *            the stroke width for the check mark
	 */
	public void setStroke_width(int strokeWidth) {
		mStrokeWidth = (int) (strokeWidth * displayMetrics.density);
		mPaint.setStrokeWidth(mStrokeWidth);
		invalidate();
	}

	/**
	 * Sets the total animation duration.
	 * 
	 * @param duration
	 *            the total animation duration
	 */
	public void setTotal_duration(int duration) {
		mTotalDuration = duration;
	}

    public float getFirst_leg_length() {
        return mFirstLegLength;
    }

    public float getSecond_leg_length() {
        return mSecondLegLength;
    }
}
