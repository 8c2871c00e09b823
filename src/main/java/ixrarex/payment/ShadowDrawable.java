package ixrarex.payment;

import android.graphics.drawable.Drawable;

public abstract class ShadowDrawable extends Drawable {

  /**
   * Returns the offset, adding padding for the corners when requested.
   *
   * @param offset               the given offset.
   * @param cornerRadius         drawable corner radius.
   * @param addPaddingForCorners whether to add padding to the shadow for the corners.
   * @return the corrected offset.
   */
  public static float shadowOffset(float offset, float cornerRadius, boolean addPaddingForCorners) {
    // (1 - cos 45°) × radius is the gap a rounded corner leaves along the diagonal. Radius 10 and
    // offset 4 give about 6.93.
    return addPaddingForCorners ? (float) ((1 - COS_45_DEGREES) * cornerRadius + offset) : offset;
  }

  /**
   * Returns the offset scaled by 1.5, adding padding for the corners when requested.
   *
   * @param offset               the given offset.
   * @param cornerRadius         drawable corner radius.
   * @param addPaddingForCorners whether to add padding to the shadow for the corners.
   * @return the corrected offset.
   */
  public static float scaledShadowOffset(float offset, float cornerRadius, boolean addPaddingForCorners) {
    // Offset 4 becomes 6, or about 8.93 with radius 10 and corner padding.
    float offsetScaled = offset * 1.5f;
    return addPaddingForCorners ? (float) ((1 - COS_45_DEGREES) * cornerRadius + offsetScaled) : offsetScaled;
  }

  public static final double COS_45_DEGREES = Math.cos(Math.toRadians(45));

}
