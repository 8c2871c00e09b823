package ixrarex.payment;

import android.graphics.Point;
import android.hardware.Camera;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import java.util.Collection;
import java.util.List;

/**
 * General utilities to handle UI-related functionality.
 */
public final class UiUtils {

  /**
   * Returns 0 when the child count or item count is 0, or when either child is null. Without
   * smoothScrollbar the result is the absolute difference of the two children's positions plus
   * one; for example, 3 and 7 give 5. With smoothScrollbar it is the pixel distance from the start
   * child's start to the end child's end, capped at the total space.
   */
  public static int getItemSpan(RecyclerView.State state, OrientationHelper orientation,
      View startChild, View endChild, RecyclerView.LayoutManager layoutManager, boolean smoothScrollbar) {
    if (layoutManager.getChildCount() != 0 && state.getItemCount() != 0 && startChild != null && endChild != null) {
      if (!smoothScrollbar) {
        return Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1;
      } else {
        int extent = orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild);
        return Math.min(orientation.getTotalSpace(), extent);
      }
    } else {
      return 0;
    }
  }

  /**
   * Returns 0 under the same conditions as getItemSpan. With reverseLayout, itemsBefore counts
   * from the end as the item count minus the larger position minus one, floored at 0; for example,
   * count 20 and max 15 give 4. Otherwise it is the smaller position.
   */
  public static int getScrollOffset(RecyclerView.State state, OrientationHelper orientation,
      View startChild, View endChild, RecyclerView.LayoutManager layoutManager, boolean smoothScrollbar,
      boolean reverseLayout) {
    if (layoutManager.getChildCount() != 0 && state.getItemCount() != 0 && startChild != null && endChild != null) {
      int minPosition = Math.min(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild));
      int maxPosition = Math.max(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild));
      int itemsBefore = 0;
      if (reverseLayout) {
        itemsBefore = Math.max(0, (state.getItemCount() - maxPosition) - 1);
      } else {
        itemsBefore = Math.max(0, minPosition);
      }
      if (!smoothScrollbar) {
        return itemsBefore;
      } else {
        int laidOutArea = Math.abs(orientation.getDecoratedEnd(endChild)
            - orientation.getDecoratedStart(startChild));
        int itemRange = Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild));
        // The +1 makes the range inclusive and keeps the divisor at least 1 when both children are
        // the same. For example, a laid-out area of 500 over positions 2 and 6 gives 100 per row.
        // With itemsBefore 3 and the start child 40 above the padding start, the result is 300 +
        // 40 = 340.
        float avgSizePerRow = (float) laidOutArea / (itemRange + 1);
        return Math.round(itemsBefore * avgSizePerRow
            + (orientation.getStartAfterPadding() - orientation.getDecoratedStart(startChild)));
      }
    } else {
      return 0;
    }
  }

  /**
   * Returns 0 under the same conditions as getItemSpan. Without smoothScrollbar the range is the
   * item count itself. With smoothScrollbar it is the average size per row times the item count,
   * truncated by the int cast; for example, 500 px over 5 rows with count 20 gives 2000.
   */
  public static int estimateScrollRange(RecyclerView.State state, OrientationHelper orientation,
      View startChild, View endChild, RecyclerView.LayoutManager layoutManager, boolean smoothScrollbar) {
    if (layoutManager.getChildCount() != 0 && state.getItemCount() != 0 && startChild != null && endChild != null) {
      if (!smoothScrollbar) {
        return state.getItemCount();
      } else {
        float laidOutArea = (float) (orientation.getDecoratedEnd(endChild)
            - orientation.getDecoratedStart(startChild));
        float laidOutRange = (float) Math.abs(layoutManager.getPosition(startChild)
            - layoutManager.getPosition(endChild)) + 1;
        float avgSizePerRow = laidOutArea / laidOutRange;
        return (int) (avgSizePerRow * state.getItemCount());
      }
    } else {
      return 0;
    }
  }

  private static final String TAG = "CameraConfiguration";
  private static final int MIN_PREVIEW_PIXELS = 480 * 320;
  private static final double MAX_ASPECT_DISTORTION = 0.15;

  /**
   * Skips sizes under 480 × 320 = 153600 pixels, and sizes whose long-to-short ratio differs from
   * the screen's by more than 0.15. For example, on a 1920 × 1080 screen (1.78), 1280 × 720
   * passes, while 640 × 480 (1.33) is rejected.
   */
  public static Point findBestPreviewSize(Camera.Parameters parameters, Point screenResolution) {
    List<Camera.Size> supportedSizes = parameters.getSupportedPreviewSizes();
    if (supportedSizes == null) {
      Log.w(TAG, "Device returned no supported preview sizes; using default");
      Camera.Size defaultSize = parameters.getPreviewSize();
      if (defaultSize == null) {
        throw new IllegalStateException("Parameters contained no preview size!");
      }
      return new Point(defaultSize.width, defaultSize.height);
    }
    // The size list is built only when INFO logging is enabled, so the string work is skipped
    // otherwise.
    if (Log.isLoggable(TAG, Log.INFO)) {
      StringBuilder sizesText = new StringBuilder();
      for (Camera.Size size : supportedSizes) {
        sizesText.append(size.width).append('x').append(size.height).append(' ');
      }
      Log.i(TAG, "Supported preview sizes: " + sizesText);
    }
    double screenAspectRatio = Math.max(screenResolution.x, screenResolution.y)
        / (double) Math.min(screenResolution.x, screenResolution.y);
    Camera.Size largestSize = null;
    int largestArea = 0;
    for (Camera.Size size : supportedSizes) {
      int width = size.width;
      int height = size.height;
      int area = width * height;
      if (area < MIN_PREVIEW_PIXELS) {
        continue;
      }
      boolean isPortrait = width < height;
      int longSide = isPortrait ? height : width;
      int shortSide = isPortrait ? width : height;
      double aspectRatio = longSide / (double) shortSide;
      if (Math.abs(aspectRatio - screenAspectRatio) > MAX_ASPECT_DISTORTION) {
        continue;
      }
      // The long side is compared with x and the short side with y, so an exact match is only
      // possible when screenResolution.x is at least y.
      if (longSide == screenResolution.x && shortSide == screenResolution.y) {
        Point exactPoint = new Point(width, height);
        Log.i(TAG, "Found preview size exactly matching screen size: " + exactPoint);
        return exactPoint;
      }
      // Resolution is suitable; record the one with max resolution
      if (area > largestArea) {
        largestArea = area;
        largestSize = size;
      }
    }
    // If no exact match, use largest preview size.
    if (largestSize == null) {
      // Reached when every supported size was filtered out. Falls back to the current preview size
      // and throws if there is none.
      Camera.Size defaultSize = parameters.getPreviewSize();
      if (defaultSize == null) {
        throw new IllegalStateException("Parameters contained no preview size!");
      }
      Point defaultPoint = new Point(defaultSize.width, defaultSize.height);
      Log.i(TAG, "No suitable preview sizes, using default: " + defaultPoint);
      return defaultPoint;
    }
    Point largestPoint = new Point(largestSize.width, largestSize.height);
    Log.i(TAG, "Using largest suitable preview size: " + largestPoint);
    return largestPoint;
  }

  /**
   * Returns the first of values, in argument order, that the collection contains. Returns null if
   * the collection is null or nothing matches.
   */
  public static String findFirstContained(Collection<?> collection, String... values) {
    if (collection != null) {
      for (String value : values) {
        if (collection.contains(value)) {
          return value;
        }
      }
    }
    return null;
  }

  public static Point midpoint(Point from, Point to) {
    return new Point((to.x - from.x) / 2, (to.y - from.y) / 2);
  }

  /**
   * Fills hintText only when a connection exists and no hint is set yet. The hint comes from the
   * nearest ancestor that is a HintProvider. The walk stops at the first parent that is not a
   * View. The connection is returned unchanged in every case.
   */
  public static InputConnection applyParentHint(
      InputConnection connection, EditorInfo info, View view
  ) {
    if (connection == null || info.hintText != null) {
      return connection;
    }
    ViewParent parent = view.getParent();
    while (parent instanceof View) {
      if (parent instanceof HintProvider) {
        info.hintText = ((HintProvider) parent).getHint();
        return connection;
      }
      parent = parent.getParent();
    }
    return connection;
  }
}
