/*
 * Base activity for screens with a custom toolbar made of three ActionMenuViews (left, center,
 * right), a title view and a left hint. onCreate runs setupViews first, then finds and wires the
 * toolbar parts, creates the ToolbarState and calls afterCreate last. The show and clear methods
 * change the views and record the same change in toolbarState, so the state tracks what is on
 * screen. showToolbar rebuilds the views from a state object, which lets keepToolbar and
 * keptToolbar save one toolbar and bring it back later. Taps on menu items in any of the three
 * menus go to onOptionsItemSelected, which opens back, settings, call, server change or a bottom
 * sheet of links.
 */
package ixrarex.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import ru.fenvavo.basempos.settings.SettingsActivity;
import ru.fenvavo.softpos.alfaru.R;

public abstract class BaseToolbarActivity extends ActivityContext {

    public ActionMenuView leftMenu;
    public ActionMenuView centerMenu;
    public ActionMenuView rightMenu;

    public TextView titleView;
    public TextView leftHint;

    /**
     * Records which items, title and hint are showing; showToolbar reads a state like this to
     * rebuild the views.
     */
    public ToolbarState toolbarState;
    /**
     * Built in onCreate from a MultiClickListener with a count of 5; the toolbar's own click
     * listener is a DelegatingClickListener on this activity.
     */
    public View.OnClickListener onClickListener;
    /**
     * Told when the title has been tapped five times; SettingsActivity sets itself here.
     */
    public Listener2 menuHelper;

    /**
     * Runs before any view lookup in onCreate, so it must set a layout containing R.id.toolbar and
     * its menus, or the first toolbar call in onCreate fails on a null view.
     */
    public abstract void setupViews();

    /**
     * Runs last in onCreate, after the menus, title, hint and toolbarState exist, so subclasses
     * can call the show methods from here.
     */
    public abstract void afterCreate(Bundle savedInstanceState);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        this.setupViews();
        Toolbar toolbar = this.findViewById(R.id.toolbar);
        // Created before any show method can run, because each of them writes into this state.
        this.toolbarState = new ToolbarState();
        // Insets set to 0 so the three menus and the title can use the full toolbar width.
        toolbar.setElevation(this.getResources().getDimension(R.dimen.medium_elevation));
        toolbar.setContentInsetsAbsolute(0, 0);
        this.onClickListener = new MultiClickListener(new ForwardingListener(this), new ToolbarTapAction(this), 5);
        toolbar.setOnClickListener(new DelegatingClickListener(this));
        this.leftMenu = toolbar.findViewById(R.id.leftAmvMenu);
        // All three menus report to the same method, so an item behaves the same whichever side it
        // is inflated on.
        this.leftMenu.setOnMenuItemClickListener(this::onOptionsItemSelected);
        this.centerMenu = toolbar.findViewById(R.id.centerAmvMenu);
        this.centerMenu.setOnMenuItemClickListener(this::onOptionsItemSelected);
        this.rightMenu = toolbar.findViewById(R.id.rightAmvMenu);
        this.rightMenu.setOnMenuItemClickListener(this::onOptionsItemSelected);
        this.leftHint = this.findViewById(R.id.leftMenuHint);
        this.titleView = this.findViewById(R.id.toolbar_title);
        this.setSupportActionBar(toolbar);

        // The title is the toolbar_title view, not the action bar's own.
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.afterCreate(bundle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem itemMenu) {
        int itemId = itemMenu.getItemId();
        // The keyboard is hidden for every item, including ids passed on to the superclass.
        DialogUtils.hideKeyboard(this);
        if (itemId == R.id.action_back) {
            this.onBackPressed();
            return true;
        } else {
            Intent intent;
            if (itemId == R.id.action_settings) {
                intent = new Intent(this, SettingsActivity.class);
                this.startActivity(intent);
                return true;
            } else if (itemId == R.id.action_call) {
                this.callContactCenter();
                return true;
            } else if (itemId == R.id.action_change_server) {
                (new ServerChangeDialog()).showServerDialog(this, true);
                return true;
            } else if (itemId == R.id.action_information) {
                // The information item builds a bottom DialogPlus of links: with helpLinkOnly set
                // it fills only the help link, otherwise it fills the common and bank links and,
                // when instructionsEnabled is set, three instruction links.
                HtmlDialogLauncher dialogFactory = (new HtmlDialogLauncher.Builder(this.getSupportFragmentManager(), this.getFragmentContainerId(), true)).build();
                DialogPlusBuilder builder = new DialogPlusBuilder(this);
                builder.setContentHolder(new ViewHolder(R.layout.links_dialog));
                builder.setCancelable(true);
                builder.setGravity(Gravity.BOTTOM);
                builder.setContentBackgroundResource(R.color.dialogBackgroundColor);
                builder.setOnDismissListener(new LinksDialogDismissListener(this));
                builder.setOnBackPressListener((dialog) -> {
                    dialog.dismiss();
                });
                DialogPlus linksDialog = builder.create();
                ((Button)linksDialog.findViewById(R.id.closeButton)).setOnClickListener(new DismissClickListener3(linksDialog));
                // The config is read through getSessionApp each time the dialog opens, so a change
                // takes effect on the next tap.
                if (this.getSessionApp().getAppConfig().helpLinkOnly) {
                    DialogUtils.setupHtmlLink(linksDialog, this, dialogFactory, R.id.variable_link, R.string.help_link, R.string.help_title);
                } else {
                    DialogUtils.setupHtmlLink(linksDialog, this, dialogFactory, R.id.variable_link, R.string.common_information_link_url, R.string.common_mannual_link);
                    DialogUtils.setupHtmlLink(linksDialog, this, dialogFactory, R.id.bank_information_link, R.string.bank_information_link_url, R.string.bank_mannual_link);
                    if (this.getSessionApp().getAppConfig().instructionsEnabled) {
                        DialogUtils.setupHtmlLink(linksDialog, this, dialogFactory, R.id.app_instruction_link, R.string.mobile_app_instruction_link, R.string.mobile_app_instruction);
                        DialogUtils.setupHtmlLink(linksDialog, this, dialogFactory, R.id.instruction_card_reception_link, R.string.instruction_card_receiption_link, R.string.instruction_card_reception);
                        DialogUtils.setupHtmlLink(linksDialog, this, dialogFactory, R.id.instruction_to_entrance_link, R.string.instruction_for_entrance_link, R.string.instruction_for_entrance);
                    }
                }

                // Shown through runOnUiThread after all links are set up.
                this.runOnUiThread(new ShowDialogTask(this, linksDialog));
                return true;
            } else {
                return super.onOptionsItemSelected(itemMenu);
            }
        }
    }

    /**
     * inflate appends items to the menu, so a second call adds a second back item; restoreToolbar
     * uses the flags to avoid the same for settings.
     */
    public void showBackMenu() {
        boolean rtl = DialogUtils.isRtlLayout(this, this.getSessionApp().getAppConfig().rtlEnabled.booleanValue());
        this.getMenuInflater().inflate(rtl ? R.menu.back_menu_item_rtl : R.menu.back_menu_item, this.leftMenu.getMenu());
        toolbarState.backShown = true;
    }

    public void showInformationMenu() {
        this.getMenuInflater().inflate(R.menu.information_menu_item, this.leftMenu.getMenu());
        this.toolbarState.informationShown = true;
    }

    public void showSettingsMenu() {
        this.getMenuInflater().inflate(R.menu.settings_menu_item, this.leftMenu.getMenu());
        this.toolbarState.settingsShown = true;
    }

    public void showFilterMenu() {
        this.getMenuInflater().inflate(R.menu.filter_menu_item, this.centerMenu.getMenu());
        this.toolbarState.filterShown = true;
    }

    public void showChangeServerMenu() {
        this.getMenuInflater().inflate(R.menu.change_server_menu_item, this.rightMenu.getMenu());
        this.toolbarState.changeServerShown = true;
    }

    /**
     * Sets the icon of item 0 in the center menu, so an item such as the filter must be inflated
     * first. resId must not be null because of intValue.
     */
    public void setCenterIcon(Integer resId) {
        this.centerMenu.getMenu().getItem(0).setIcon(resId.intValue());
        this.toolbarState.centerIcon = resId;
    }

    /**
     * The title and the center menu share the middle of the toolbar, so showing the title hides
     * the center menu.
     */
    public void showTitle(String text) {
        this.titleView.setText(text);
        ToolbarState state = this.toolbarState;
        state.title = text;
        this.titleView.setVisibility(View.VISIBLE);
        state.titleVisible = true;
        this.centerMenu.setVisibility(View.GONE);
        state.centerMenuVisible = false;
    }

    public void showLeftHint(String text) {
        this.leftHint.setText(text);
        ToolbarState state = this.toolbarState;
        state.leftHintText = text;
        this.leftHint.setVisibility(View.VISIBLE);
        state.leftHintVisible = true;
    }

    /**
     * When callDisabled is set nothing is inflated and callShown stays false, so restoreMenu will
     * try again each time it is called.
     */
    public void showCallMenu() {
        if (!this.getSessionApp().getAppConfig().callDisabled) {
            this.getMenuInflater().inflate(R.menu.call_menu_item, this.rightMenu.getMenu());
            this.toolbarState.callShown = true;
        }

    }

    /** The settings item back on the left menu when a page is shown again; never twice. */
    public void restoreToolbar() {
        if (!this.toolbarState.settingsShown) {
            this.showSettingsMenu();
        }
    }

    /** The call item back on the right menu when a page is shown again; never twice. */
    public void restoreMenu() {
        if (!this.toolbarState.callShown) {
            this.showCallMenu();
        }
    }

    /** The toolbar as it was before a page put its own on it (keepToolbar), shown again when it closes. */
    public ToolbarState keptToolbar;

    /** Keeps what the toolbar shows now; a new state, rebuilt the same, goes on in step with it. */
    public void keepToolbar() {
        keptToolbar = toolbarState;
        // The swap happens before showToolbar so that its resetToolbar clears only the new object;
        // keptToolbar is held by reference, not copied, and is left unchanged.
        toolbarState = new ToolbarState();
        showToolbar(keptToolbar);
    }

    /** Clears the toolbar and shows what state holds. */
    public void showToolbar(ToolbarState state) {
        // Clears everything first so the inflations below do not stack on leftover items. Pass a
        // state other than toolbarState, because the reset clears toolbarState before its flags
        // are read.
        resetToolbar();
        if (state.backShown) {
            showBackMenu();
        }
        if (state.informationShown) {
            showInformationMenu();
        }
        if (state.settingsShown) {
            showSettingsMenu();
        }
        if (state.changeServerShown) {
            showChangeServerMenu();
        }
        if (state.callShown) {
            showCallMenu();
        }
        if (state.filterShown) {
            showFilterMenu();
            // showFilterMenu does not attach a listener, so the saved filter listener is set on
            // the action_filter view and carried into the new state here.
            if (state.filterData != null) {
                centerMenu.findViewById(R.id.action_filter).setOnClickListener(state.filterData);
                toolbarState.filterData = state.filterData;
            }
        }
        if (state.centerIcon != null) {
            setCenterIcon(state.centerIcon);
        }
        // Both flags set: the center menu is shown here and then hidden again by showTitle below,
        // which matches showTitle's own rule.
        if (state.centerMenuVisible) {
            centerMenu.setVisibility(View.VISIBLE);
            toolbarState.centerMenuVisible = true;
        }
        if (state.titleVisible) {
            showTitle(state.title);
        }
        // The hint text comes from the saved state, and a null text is set as given.
        if (state.leftHintVisible) {
            showLeftHint(state.leftHintText);
        }
    }

    /**
     * Also hides the left hint and drops its text, because the hint sits with the left menu.
     */
    public void clearLeftMenu() {
        this.leftMenu.getMenu().clear();
        ToolbarState state = this.toolbarState;
        state.informationShown = false;
        state.settingsShown = false;
        state.backShown = false;
        this.leftHint.setVisibility(View.GONE);
        state.leftHintVisible = false;
        state.leftHintText = null;
    }

    /**
     * Leaves the center menu and title alone; resetToolbar clears those.
     */
    public void clearRightMenu() {
        this.rightMenu.getMenu().clear();
        ToolbarState state = this.toolbarState;
        state.changeServerShown = false;
        state.callShown = false;
    }

    /**
     * Clears all four areas and their flags, leaving a toolbar with no items, title or hint.
     */
    public void resetToolbar() {
        this.clearLeftMenu();
        this.clearCenterMenu();
        this.titleView.setVisibility(View.GONE);
        ToolbarState state = this.toolbarState;
        state.titleVisible = false;
        state.title = null;
        this.clearRightMenu();
    }

    /**
     * Also drops the filter listener and center icon, so a later filter item starts with neither.
     */
    public final void clearCenterMenu() {
        this.centerMenu.getMenu().clear();
        ToolbarState state = this.toolbarState;
        state.filterShown = false;
        state.filterData = null;
        state.centerIcon = null;
    }

    /**
     * Closes the dialogs before the screen goes on (the reader login is chosen): the progress
     * dialog, and the one kept to show again later is forgotten.
     */
    public void closeDialogs() {
        this.pendingDialog = null;
        this.dismissProgressDialog();
    }
}
