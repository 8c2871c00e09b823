package ixrarex.payment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ru.fenvavo.softpos.alfaru.R;

/**
 * The help button of the error dialogs: opens the help page (R.string.help_link) in a browser.
 */
public final class HelpClickListener implements View.OnClickListener {
    public final ActivityContext activity;

    public HelpClickListener(ActivityContext activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Uri page = Uri.parse(activity.getString(R.string.help_link));
        activity.openActivity(new Intent(Intent.ACTION_VIEW, page));
    }
}
