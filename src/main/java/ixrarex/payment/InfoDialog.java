package ixrarex.payment;

/**
 * A message with a close button only, shown on the activity's UI thread.
 */
public class InfoDialog {
    public final ActivityContext activity;

    public InfoDialog(ActivityContext activity) {
        this.activity = activity;
    }

    public void show(String message) {
        activity.showDialog("", message, true, null);
    }
}
