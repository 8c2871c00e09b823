package ixrarex.payment;

/**
 * What a slip-print operation needs to be offered on screen: the activity, why it opens, its
 * title, which side it opens to, and the operation that a click runs.
 */
public class ActionHost {

    public final ActivityContext activity;
    public final OperationKind2 openReason;
    public final String title;
    public final boolean openToRight;
    public final Runnable clickAction;

    public ActionHost(ActivityContext activity, OperationKind2 openReason, String title, boolean openToRight,
                      Runnable clickAction) {
        this.activity = activity;
        this.openReason = openReason;
        this.title = title;
        this.openToRight = openToRight;
        this.clickAction = clickAction;
    }
}
