package ixrarex.payment;

import android.view.View;

import ru.fenvavo.basempos.transaction.ResendCheckActivity;

/**
 * Forwards clicks to {@link ResendCheckActivity#onResendClicked()}.
 */
public final class ResendCheckClickListener2 implements View.OnClickListener {

    //region Variables

    /**
     * Activity to perform process.
     */
    public final ResendCheckActivity activity;

    //endregion

    /**
     * Initializes a new instance of the {@link ResendCheckClickListener2}.
     * @param activity activity to perform process.
     */
    public ResendCheckClickListener2(ResendCheckActivity activity) {
        // The activity is held strongly, so it stays reachable for as long as this listener is
        // attached to a view.
        this.activity = activity;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(View v) {
        // The clicked view is ignored, so every view that shares this listener triggers the same
        // resend.
        this.activity.onResendClicked();
    }//onClick
}//class ResendCheckClickListener2
