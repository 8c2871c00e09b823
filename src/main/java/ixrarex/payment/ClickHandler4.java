package ixrarex.payment;

import android.view.View;

public final class ClickHandler4 implements View.OnClickListener {
    public final CodeInputViewModel owner;

    public ClickHandler4(CodeInputViewModel viewModel) {
        this.owner = viewModel;
    }

    @Override
    public final void onClick(View view) {
        owner.valueRef.accept(null);
    }
}
