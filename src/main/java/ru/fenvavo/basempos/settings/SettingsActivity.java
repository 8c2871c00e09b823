/*
 * Hosts the settings screens in one fragment container. afterCreate adds the root SettingsFragment
 * under the tag "SettingsViewFragment", and openFragment adds later screens to the same container
 * with a null tag. The tag of the fragment found in the container decides how back presses behave
 * and whether onEvent shows the version dialog, so the tag string must match in all three places.
 * updateTitle rebuilds the toolbar from backEnabled. The config store that the presenters use and
 * that back presses reset is the session app's coreClient.
 */
package ru.fenvavo.basempos.settings;

import ixrarex.payment.BaseFragment;
import ixrarex.payment.BaseToolbarActivity;
import ixrarex.payment.DismissClickListener2;
import ixrarex.payment.Listener2;
import ixrarex.payment.Marker7;
import ixrarex.payment.MessageStore;
import ixrarex.payment.NavigationRouter;
import ixrarex.payment.PrintPresenter;
import ixrarex.payment.SettingsActivityProvider;
import ixrarex.payment.SettingsFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import ru.fenvavo.softpos.alfaru.R;

public class SettingsActivity extends BaseToolbarActivity implements Marker7, Listener2 {

    public static final int DEFAULT_CODE = 0;

    public PrintPresenter router;

    public Boolean backEnabled;
    public MessageStore presenter;

    @Override
    public void setupViews() {
        setContentView(R.layout.activity_settings);
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // Must be set before updateTitle on the next line, which unboxes this Boolean; a null
        // value would throw there.
        backEnabled = true;
        updateTitle(getString(R.string.settings_title));
        SettingsFragment fragment = new SettingsFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The tag given here is the one that onBackPressed and onEvent compare against.
        transaction.add(R.id.fragment_container, fragment, "SettingsViewFragment");
        transaction.commit();
        overridePendingTransition(R.anim.slide_in_up_bottom, R.anim.slide_out_up_top);
        menuHelper = this;
        presenter = new MessageStore();
        // Seeds the message store with the config value read once, at creation.
        presenter.messages.setValue(this.getConfigStore().getConfig().getValue());
        router = new PrintPresenter(getConfigStore(),
                new SettingsActivityProvider(this));
    }


    public final void updateTitle(String title) {
        clearLeftMenu();
        if (backEnabled) {
            showBackMenu();
        }
        clearCenterMenu();
        showTitle(title);
    }

    public final NavigationRouter getConfigStore() {
        return getSessionApp().coreClient;
    }

    public final void openFragment(BaseFragment fragment) {
        // Clears the title while the opened screen shows, keeping the back arrow when backEnabled
        // is true.
        updateTitle("");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, fragment, null);
        // commitAllowingStateLoss lets the screen open even after the activity's state has been
        // saved, but the change can be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        String tag = fragment != null ? fragment.getTag() : null;
        // A null tag (screens added by openFragment) or the root tag goes straight to reset and
        // the default back. Any other tag restores the settings title first, except the close-day
        // screen, where back is ignored entirely.
        if (tag != null && !tag.equals("SettingsViewFragment")) {
            if (tag.equals("closeDayFragmentTag")) {
                return;
            }
            updateTitle(getString(R.string.settings_title));
        }
        // Runs on every back press that gets this far, before the framework's default handling.
        getConfigStore().reset();
        super.onBackPressed();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public int getFragmentContainerId() {
        return R.id.fragment_container;
    }

    @Override
    public void onEvent() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        String tag = fragment != null ? fragment.getTag() : null;
        // The version dialog appears only while the root settings screen is in the container; on
        // other screens the event does nothing.
        if ("SettingsViewFragment".equals(tag)) {
            Dialog dialog = new Dialog(this);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setContentView(R.layout.dialog_terminal_information);
            // Not cancelable, so back and outside touches leave it open; the exit button closes it
            // through DismissClickListener2.
            dialog.setCancelable(false);
            Button exitButton = dialog.findViewById(R.id.exit_button);
            TextView versionText = dialog.findViewById(R.id.dialog_content);
            versionText.setText("Marketing Name: Terminal SDK\nMarketing Version: 1.5.18f3f0bb\nTechnical Name: Terminal SDK\nTechnical Version: 1.5.18f3f0bb");
            exitButton.setOnClickListener(new DismissClickListener2(dialog));
            dialog.show();
        }
    }
}
