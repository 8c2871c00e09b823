package ixrarex.payment;

/**
 * Estimates module size along lines between points of a binary image and searches a bounded region
 * for an alignment pattern.
 */
public class PatternDetector {
    public final BitMatrix image;
    public ResultPointCallback resultPointCallback;

    public PatternDetector(BitMatrix image) {
        this.image = image;
    }

    /**
     * Measures the run from the start toward the target and again in the mirrored direction. The
     * mirrored end is clipped to the image while staying on the same line. Example: fromX 10, toX
     * 30 gives otherToX -10, so scale = 10 / 20 = 0.5, x clips to 0 and the y offset is halved.
     */
    public final float sizeOfBlackWhiteBlackRegion(int fromX, int fromY, int toX, int toY) {
        float size = sizeOfBlackWhiteBlackRun(fromX, fromY, toX, toY);

        // Now count other way -- don't run off image though of course
        float scale = 1.0f;
        int otherToX = fromX - (toX - fromX);
        if (otherToX < 0) {
            scale = (float) fromX / (float) (fromX - otherToX);
            otherToX = 0;
        } else if (otherToX >= image.width) {
            scale = (float) (image.width - 1 - fromX) / (float) (otherToX - fromX);
            otherToX = image.width - 1;
        }
        // The x clipping scale shortens the y offset so the clipped point keeps the line's slope.
        int otherToY = (int) (fromY - (toY - fromY) * scale);

        scale = 1.0f;
        if (otherToY < 0) {
            scale = (float) fromY / (float) (fromY - otherToY);
            otherToY = 0;
        } else if (otherToY >= image.height) {
            scale = (float) (image.height - 1 - fromY) / (float) (otherToY - fromY);
            otherToY = image.height - 1;
        }
        // Any y clipping is applied back to x for the same reason.
        otherToX = (int) (fromX + (otherToX - fromX) * scale);

        size += sizeOfBlackWhiteBlackRun(fromX, fromY, otherToX, otherToY);
        // The start pixel is counted by both runs, so one is subtracted. A NaN from either run
        // makes the sum NaN.
        return size - 1.0f;
    }

    /**
     * A measured run spans seven modules, so one estimate is divided by 7 and the sum of two by
     * 14. Example: 70 and 84 pixels give 154 / 14 = 11. If both are NaN, the result is NaN.
     */
    public final float calculateModuleSize(ResultPoint topLeft, ResultPoint topRight) {
        float moduleSizeEst1 = sizeOfBlackWhiteBlackRegion((int) topLeft.x, (int) topLeft.y, (int) topRight.x, (int) topRight.y);
        float moduleSizeEst2 = sizeOfBlackWhiteBlackRegion((int) topRight.x, (int) topRight.y, (int) topLeft.x, (int) topLeft.y);
        if (Float.isNaN(moduleSizeEst1)) {
            return moduleSizeEst2 / 7.0f;
        }
        if (Float.isNaN(moduleSizeEst2)) {
            return moduleSizeEst1 / 7.0f;
        }
        // Take the average
        return (moduleSizeEst1 + moduleSizeEst2) / 14.0f;
    }

    /**
     * Walks a Bresenham line and returns the distance to the pixel ending a black, white, black
     * sequence. It returns NaN if the line ends before the second black begins. Steep lines swap x
     * and y so the loop always steps along the major axis.
     */
    public final float sizeOfBlackWhiteBlackRun(int fromX, int fromY, int toX, int toY) {
        // Mild variant of Bresenham's algorithm
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        if (steep) {
            int temp = fromX;
            fromX = fromY;
            fromY = temp;
            temp = toX;
            toX = toY;
            toY = temp;
        }

        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        // Starting at minus half of dx makes y step at the midpoint of each run.
        int error = -dx / 2;
        int xstep = fromX < toX ? 1 : -1;
        int ystep = fromY < toY ? 1 : -1;

        // In black pixels, looking for white, first or second time.
        int state = 0;
        // Loop up until x == toX, but not beyond
        int xLimit = toX + xstep;
        for (int x = fromX, y = fromY; x != xLimit; x += xstep) {
            int realX = steep ? y : x;
            int realY = steep ? x : y;

            // Does current pixel mean we have moved white to black or vice versa?
            // Scanning black in state 0,2 and white in state 1, so if we find the wrong
            // color, advance to next state or end if we are in state 2 already
            if ((state == 1) == image.get(realX, realY)) {
                if (state == 2) {
                    // A white pixel in state 2 ends the second black run, so the measurement stops
                    // here.
                    return MathUtils.distance(x, y, fromX, fromY);
                }
                state++;
            }

            error += dy;
            if (error > 0) {
                // Stops once y has reached toY, so the walk never passes the target row.
                if (y == toY) {
                    break;
                }
                y += ystep;
                error -= dx;
            }
        }
        // Found black-white-black; give the benefit of the doubt that the next pixel outside the image
        // is "white" so this last point at (toX+xStep,toY) is the right ending. This is really a
        // small approximation; (toX+xStep,toY+yStep) might be really correct. Ignore this.
        if (state == 2) {
            // The line ended inside the second black run, so the end is taken as one step past
            // toX.
            return MathUtils.distance(xLimit, toY, fromX, fromY);
        }
        // else we didn't find even black-white-black; no estimate is really possible
        return Float.NaN;
    }

    /**
     * Attempts to locate an alignment pattern in a limited region of the image, which is
     * guessed to contain it.
     *
     * @param overallEstModuleSize estimated module size so far
     * @param estAlignmentX        x coordinate of center of area probably containing alignment pattern
     * @param estAlignmentY        y coordinate of above
     * @param allowanceFactor      number of pixels in all directions to search from the center
     * @return {PointWithWeight} if found
     * @throws ChecksumException2 if not found
     */
    public final PointWithWeight findAlignmentInRegion(float overallEstModuleSize,
                                                       int estAlignmentX,
                                                       int estAlignmentY,
                                                       float allowanceFactor) throws ChecksumException2 {
        // Look for an alignment pattern (3 modules in size) around where it
        // should be
        int allowance = (int) (allowanceFactor * overallEstModuleSize);
        // The region is the estimate plus or minus allowance, clipped to the image. Example:
        // module size 4 and factor 3 give an allowance of 12.
        int alignmentAreaLeftX = Math.max(0, estAlignmentX - allowance);
        int alignmentAreaRightX = Math.min(image.width - 1, estAlignmentX + allowance);
        // A region narrower than three module sizes cannot hold the pattern.
        if (alignmentAreaRightX - alignmentAreaLeftX < overallEstModuleSize * 3) {
            throw ChecksumException2.INSTANCE;
        }

        int alignmentAreaTopY = Math.max(0, estAlignmentY - allowance);
        int alignmentAreaBottomY = Math.min(image.height - 1, estAlignmentY + allowance);
        if (alignmentAreaBottomY - alignmentAreaTopY < overallEstModuleSize * 3) {
            throw ChecksumException2.INSTANCE;
        }

        FinderPatternFinder alignmentFinder =
                new FinderPatternFinder(image, alignmentAreaLeftX, alignmentAreaTopY, alignmentAreaRightX - alignmentAreaLeftX,
                        alignmentAreaBottomY - alignmentAreaTopY, overallEstModuleSize, resultPointCallback);
        int startX = alignmentFinder.startX;
        int height = alignmentFinder.height;
        int maxJ = alignmentFinder.width + startX;
        int middleI = height / 2 + alignmentFinder.startY;
        int[] stateCount = new int[3];
        PointWithWeight confirmed;
        // Search rows from the middle outwards, alternating above and below
        for (int iGen = 0; iGen < height; iGen++) {
            // Row offsets from the middle run 0, -1, +1, -2, +2 for iGen 0 to 4.
            int i = ((iGen & 1) == 0 ? (iGen + 1) / 2 : -((iGen + 1) / 2)) + middleI;
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;
            int j;
            // Skip leading white pixels of the row
            for (j = startX; j < maxJ && !alignmentFinder.image.get(j, i); j++) {
            }
            // State 1 counts black pixels, while states 0 and 2 count white. Because leading white
            // is skipped, the first candidate in a row has stateCount[0] of 0.
            int currentState = 0;
            for (; j < maxJ; j++) {
                if (alignmentFinder.image.get(j, i)) {
                    if (currentState == 1) {
                        stateCount[currentState]++;
                    } else if (currentState == 2) {
                        if (alignmentFinder.isModuleSizeMatch(stateCount)) {
                            confirmed = alignmentFinder.findPattern(stateCount, i, j);
                            if (confirmed != null) {
                                return confirmed;
                            }
                        }
                        // The trailing white becomes the leading white of the next candidate, and
                        // the current black pixel starts a new black run.
                        stateCount[0] = stateCount[2];
                        stateCount[1] = 1;
                        stateCount[2] = 0;
                        currentState = 1;
                    } else {
                        currentState++;
                        stateCount[currentState]++;
                    }
                } else {
                    if (currentState == 1) {
                        currentState++;
                    }
                    stateCount[currentState]++;
                }
            }
            // Checks a candidate whose closing white run reaches the region's right edge.
            if (alignmentFinder.isModuleSizeMatch(stateCount)) {
                confirmed = alignmentFinder.findPattern(stateCount, i, maxJ);
                if (confirmed != null) {
                    return confirmed;
                }
            }
        }
        // Falls back to the first recorded possible center. It throws only if none was recorded.
        if (alignmentFinder.possibleCenters.isEmpty()) {
            throw ChecksumException2.INSTANCE;
        }
        confirmed = alignmentFinder.possibleCenters.get(0);
        return confirmed;
    }
}
