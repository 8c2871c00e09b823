package ixrarex.payment;

import java.util.List;

/**
 * Adds result points to the point list of a {@link ViewfinderView2}.
 */
public final class ViewfinderResultListener implements ResultPointCallback {

    //region Variables

    /**
     * A view to perform operation over.
     */
    public final ViewfinderView2 viewfinder;

    //endregion

    /**
     * Initializes a new instance of the {@link ViewfinderResultListener} class.
     * @param viewfinder a target view object.
     */
    public ViewfinderResultListener(ViewfinderView2 viewfinder) {
        this.viewfinder = viewfinder;
    }

    //region Member methods

    /**
     * Stores a result point, keeping the list bounded.
     * @param point a result point.
     */
    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        List<ResultPoint> points = this.viewfinder.possibleResults;
        // The list itself is the lock, so other code touching the same list must also synchronize
        // on it.
        synchronized(points) {
            points.add(point);
            int size = points.size();
            // Once the list holds more than 20 points, the oldest are dropped until only the
            // newest 10 remain. For example, 21 points lose 11.
            if (size > 20) {
                points.subList(0, size - 10).clear();
            }//if
        }//synchronized(points)
    }//foundPossibleResultPoint(ResultPoint point)

    //endregion


}//class ViewfinderResultListener
