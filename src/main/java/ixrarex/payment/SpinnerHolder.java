/*
 * Pairs a Spinner with an ActivityContext in one holder whose fields can be reassigned.
 */
package ixrarex.payment;

import android.widget.Spinner;

public class SpinnerHolder {
    public ActivityContext activity;
    public Spinner spinner;

    public SpinnerHolder(ActivityContext activity, Spinner spinner) {
        this.activity = activity;
        this.spinner = spinner;
    }

}
