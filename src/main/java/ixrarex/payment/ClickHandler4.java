/*
 * On any click, passes null to the owner fragment's valueRef consumer; the clicked view itself is
 * not used.
 */
package ixrarex.payment;

import android.view.View;

public final class ClickHandler4 implements View.OnClickListener {
    public final ManagerCodeFragment owner;

    public ClickHandler4(ManagerCodeFragment viewModel) {
        this.owner = viewModel;
    }

    @Override
    public final void onClick(View view) {
        owner.valueRef.accept(null);
    }
}
