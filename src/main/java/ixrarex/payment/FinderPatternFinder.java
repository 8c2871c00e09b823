/*
 * Confirms a candidate found on a row by re-counting runs down a column of a BitMatrix: a run of
 * set bits with unset runs above and below it. Each run is bounded by a limit, and the counts are
 * compared with the row's counts and with the expected module size. A confirmed candidate is
 * compared with the stored centers: a close one is averaged with it and returned, otherwise the
 * candidate is stored, reported to the callback, and null is returned. The stateCount buffer is
 * shared across calls, so one instance must not be used from two threads at once.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks for square patterns by counting dark and light runs along a column of a bit matrix
 * and collects the centers found.
 */
public final class FinderPatternFinder {

  public final BitMatrix image;
  public final List<PointWithWeight> possibleCenters;
  public final int startX;
  public final int startY;
  public final int width;
  public final int height;
  public final float expectedModuleSize;
  /**
   * Scratch counts reused by findPattern for the column pass: [0] unset bits above, [1] set bits,
   * [2] unset bits below.
   */
  public final int[] stateCount;
  public final ResultPointCallback resultCallback;

  public FinderPatternFinder(BitMatrix image,
                             int startX,
                             int startY,
                             int width,
                             int height,
                             float expectedModuleSize,
                             ResultPointCallback resultCallback) {
    this.image = image;
    this.possibleCenters = new ArrayList<>(5);
    this.startX = startX;
    this.startY = startY;
    this.width = width;
    this.height = height;
    this.expectedModuleSize = expectedModuleSize;
    this.stateCount = new int[3];
    this.resultCallback = resultCallback;
  }

  /**
   * Center of the middle run, given the index just past the third run: end 20 with counts {2, 4,
   * 3} gives 20 - 3 - 4/2 = 15.0.
   */
  public static float centerOfRun(int[] stateCount, int end) {
    return end - stateCount[2] - stateCount[1] / 2.0f;
  }

  /**
   * Each count must lie strictly within half the expected module size of it: with 4.0, counts 3, 5
   * and 4 pass, but a 6 fails because |4 - 6| = 2 is not below 2.
   */
  public final boolean isModuleSizeMatch(int[] stateCount) {
    float moduleSize = expectedModuleSize;
    float maxVariance = moduleSize / 2.0f;
    for (int i = 0; i < 3; i++) {
      if (Math.abs(moduleSize - stateCount[i]) >= maxVariance) {
        return false;
      }
    }
    return true;
  }

  /**
   * flags holds the row's three run lengths ending at endX, and startY is this parameter's row,
   * not the field; a point is returned only when the candidate matches one already stored.
   */
  public final PointWithWeight findPattern(int[] flags, int startY, int endX) {

    int stateSum = flags[0] + flags[1] + flags[2];
    float centerX = centerOfRun(flags, endX);
    int column = (int) centerX;

    // A column run longer than twice the row's middle run rules the candidate out early.
    int limit = flags[1] * 2;

    BitMatrix image = this.image;
    int maxY = image.height;
    int[] stateCount = this.stateCount;
    stateCount[0] = 0;
    stateCount[1] = 0;
    stateCount[2] = 0;
    // Start counting up from center
    int i = startY;
    // Walks upward from the row through set bits; reaching row 0 inside that run fails the check
    // below.
    while (i >= 0 && image.get(column, i) && stateCount[1] <= limit) {
      stateCount[1]++;
      i--;
    }
    // If already too many modules in this state or ran off the edge:
    if (i < 0 || stateCount[1] > limit) {
      return null;
    }
    // The unset run above may end at the top edge without causing a rejection.
    while (i >= 0 && !image.get(column, i) && stateCount[0] <= limit) {
      stateCount[0]++;
      i--;
    }
    if (stateCount[0] > limit) {
      return null;
    }

    // Now also count down from center
    i = startY + 1;
    while (i < maxY && image.get(column, i) && stateCount[1] <= limit) {
      stateCount[1]++;
      i++;
    }
    // As on the way up, running off the bottom while still in the set run rejects, while the lower
    // unset run may end at the edge.
    if (i == maxY || stateCount[1] > limit) {
      return null;
    }
    while (i < maxY && !image.get(column, i) && stateCount[2] <= limit) {
      stateCount[2]++;
      i++;
    }
    if (stateCount[2] > limit) {
      return null;
    }

    int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2];
    // Rejects when the column total differs from the row total by 40% or more: with a row total of
    // 10, a column total of 14 gives 20 >= 20 and fails, while 13 gives 15 and passes.
    if (Math.abs(stateCountTotal - stateSum) * 5 >= 2 * stateSum) {
      return null;
    }

    if (!isModuleSizeMatch(stateCount)) {
      return null;
    }

    // i is one past the last unset bit counted below, which is the end index centerOfRun expects.
    float centerY = centerOfRun(stateCount, i);
    float moduleSize = (flags[0] + flags[1] + flags[2]) / 3.0f;

    int max = possibleCenters.size();
    for (int index = 0; index < max; index++) {
      PointWithWeight center = possibleCenters.get(index);
      // Look for about the same center and module size:
      boolean matched = Math.abs(centerY - center.y) <= moduleSize &&
              Math.abs(centerX - center.x) <= moduleSize &&
              (Math.abs(moduleSize - center.weight) <= 1.0f ||
                      Math.abs(moduleSize - center.weight) <= center.weight);
      // A match means the same pattern was seen from another row; the averaged point is returned,
      // but the stored center is left unchanged.
      if (matched) {
        float combinedX = (center.x + centerX) / 2.0f;
        float combinedY = (center.y + centerY) / 2.0f;
        float combinedModuleSize = (center.weight + moduleSize) / 2.0f;
        return new PointWithWeight(combinedX, combinedY, combinedModuleSize);
      }
    }

    // A first sighting is stored and reported, and returning null tells the caller that nothing is
    // confirmed yet.
    PointWithWeight point = new PointWithWeight(centerX, centerY, moduleSize);
    possibleCenters.add(point);
    if (resultCallback != null) {
      resultCallback.foundPossibleResultPoint(point);
    }
    return null;
  }


}
