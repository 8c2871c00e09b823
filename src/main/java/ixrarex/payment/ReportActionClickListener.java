package ixrarex.payment;

import android.view.View;

/**
 * The report screen's action button: hands the click to the report's own action.
 */
public final class ReportActionClickListener implements View.OnClickListener {
    public final ReportFragment fragment;

    public ReportActionClickListener(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onActionClick();
    }
}
