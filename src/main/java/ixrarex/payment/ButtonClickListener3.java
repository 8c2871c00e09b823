/*
 * Click handler for a DateFilterView that runs the view's refresh task and then tells the view's
 * context that the filter was applied.
 */
package ixrarex.payment;

import android.view.View;

public final class ButtonClickListener3 implements View.OnClickListener {
    public final DateFilterView fragment;

    public ButtonClickListener3(DateFilterView fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DateFilterView fragment = this.fragment;

        // run() is a plain synchronous call, so onFilterApplied is reached only after the task
        // returns.
        fragment.refreshTask.run();

        fragment.context
                .onFilterApplied();
    }
}
