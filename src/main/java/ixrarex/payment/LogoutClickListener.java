package ixrarex.payment;

import android.view.View;

import ru.fenvavo.softpos.alfaru.R;

/**
 * Casts the owner's host to ActivityContext, so any other host type throws ClassCastException on
 * click.
 */
public final class LogoutClickListener implements View.OnClickListener {
    public final BaseFragment owner;

    @Override
    public final void onClick(View v) {
        DialogUtils.showErrorDialogWithIds((ActivityContext) this.owner.requireActivity(), true, R.string.logout_dialog_title, R.string.logout_dialog_content);
    }

    public LogoutClickListener(BaseFragment logoutOwner) {
        this.owner = logoutOwner;
    }
}
