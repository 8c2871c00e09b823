/*
 * Action bar backed by a toolbar. Title, display flags, the overflow menu and shortcuts are
 * delegated to a decor wrapper around the toolbar, while menu contents come from the window
 * callback. That callback is wrapped so the options panel gets an empty placeholder view and the
 * first successful panel preparation marks the toolbar menu as prepared. Menu callbacks are
 * attached on the first getMenu call. Showing the overflow opens it at once and posts a menu
 * rebuild for the next animation frame.
 */
package ixrarex.payment;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v7.app.ActionBar;
import android.support.v7.view.WindowCallbackWrapper;
import android.support.v7.widget.DecorToolbar;
import android.support.v7.widget.Toolbar;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class ToolbarActionBar extends ActionBar
{

    /**
     * Every toolbar operation goes through this wrapper, which also owns the menu and its
     * callbacks.
     */
    public DecorToolbar                  toolbarWrapper;

    /**
     * Holds the wrapped callback, so any panel preparation routed through it also updates
     * panelPrepared.
     */
    public Window.Callback                 windowCallback;

    /**
     * Set after the first successful options-panel preparation so setMenuPrepared runs only once.
     */
    public boolean                 panelPrepared;

    /**
     * Guards getMenu so the panel and menu callbacks are installed on the wrapper only once.
     */
    public boolean                 menuInitialized;

    /**
     * Notified in list order by setMenuVisibility, but only when the visibility actually changes.
     */
    public ArrayList<ActionBar.OnMenuVisibilityListener> listeners = new ArrayList<>();

    /**
     * Rebuilds the options menu from the window callback. The menu is cleared, filled by
     * onCreatePanelMenu and checked by onPreparePanel; if either returns false, the menu is
     * cleared again so no half-built items remain. When the menu is a MenuState, updates are
     * suspended during the rebuild, and the finally block resumes them even if a callback throws.
     */
    public final Runnable                  menuInvalidator = new Runnable() {

                                                        @Override
                                                        public void run() {

                                                            // Populate the menu
                                                            final Menu menu = getMenu();
                                                            final MenuState mb = menu instanceof MenuState ? (MenuState) menu : null;
                                                            if (mb != null) {
                                                                mb.suspendUpdates();
                                                            }
                                                            try {
                                                                menu.clear();
                                                                // Because of short-circuiting, onPreparePanel runs
                                                                // only when onCreatePanelMenu returned true.
                                                                if (!windowCallback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)
                                                                        || !windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null,
                                                                                menu)) {
                                                                    menu.clear();
                                                                }
                                                            } finally {
                                                                if (mb != null) {
                                                                    mb.resumeUpdates();
                                                                }
                                                            }

                                                        }
                                                    };

    public final Toolbar.e menuItemClickListener = new Toolbar.e() {};

    /**
     * Starts false, so a first setMenuVisibility(false) notifies nobody.
     */
    public boolean                         menuVisible;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, Window.Callback windowCallback)
    {
        this.toolbarWrapper = new ToolbarDecorWrapper(toolbar, false);
        // Wrapping here means every later use of windowCallback passes through
        // WrappedWindowCallback, including menuInvalidator and the menu callbacks.
        this.windowCallback = new WrappedWindowCallback(windowCallback);
        this.toolbarWrapper.setWindowCallback(this.windowCallback);
        toolbar.setOnMenuItemClickListener(this.menuItemClickListener);
        this.toolbarWrapper.setWindowTitle(title);
    }

    @Override
    public void setHomeAsUpEnabled(boolean enabled)
    {
    }

    @Override
    public void setTitle(CharSequence title)
    {
        this.toolbarWrapper.setWindowTitle(title);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
    }

    @Override
    public boolean performShortcut(int keyCode, KeyEvent ev)
    {
        final Menu menu = getMenu();
        if (menu != null) {
            // A null event falls back to the virtual keyboard's key map. Any keyboard type other
            // than numeric switches the menu to qwerty mode before the shortcut lookup; with no
            // menu, the shortcut is reported unhandled.
            final boolean qwerty = KeyCharacterMap
                    .load(ev != null
                            ? ev.getDeviceId()
                            : KeyCharacterMap.VIRTUAL_KEYBOARD)
                    .getKeyboardType() != KeyCharacterMap.NUMERIC;
            menu.setQwertyMode(qwerty);
            return menu.performShortcut(keyCode, ev, 0);
        }
        return false;
    }

    @Override
    public void setHasEmbeddedTabs(boolean hasTabs)
    {
    }

    @Override
    public int getDisplayOptions()
    {
        return toolbarWrapper.getDisplayFlags();
    }

    @Override
    public Context getThemedContext()
    {
        return toolbarWrapper.getContext();
    }

    @Override
    public void setMenuVisibility(boolean visible)
    {
        // Repeated values return early, so starting from false the calls true, true, false notify
        // the listeners twice.
        if (visible == menuVisible) {
            return;
        }
        menuVisible = visible;
        // The size is read once, so listeners added during the loop are not called in this pass.
        final int size = listeners.size();
        for (int i = 0; i < size; i++) {
            listeners.get(i).onVisibilityChanged(visible);
        }
    }

    @Override
    public boolean showOverflowMenu()
    {
        // Any rebuild already queued is removed first, so at most one rebuild is pending at a
        // time.
        toolbarWrapper.getView().removeCallbacks(menuInvalidator);
        View view = toolbarWrapper.getView();
        // reading this field loads ViewCompatHelper
        WeakHashMap<View, ViewAnimation> animators = ViewCompatHelper.animatorMap;
        view.postOnAnimation(menuInvalidator);
        return toolbarWrapper.openOverflowMenu();
    }

    @Override
    public void cancelMenuInvalidation()
    {
        // Drops a pending rebuild posted by showOverflowMenu, if one exists.
        toolbarWrapper.getView().removeCallbacks(menuInvalidator);
    }

    @Override
    public boolean isOverflowMenuShowing()
    {
        return toolbarWrapper.isOverflowMenuShowing();
    }

    @Override
    public boolean hideOverflowMenu()
    {
        return toolbarWrapper.closeOverflowMenu();
    }

    @Override
    public boolean collapseActionView()
    {
        // Returns true only when an expanded action view was actually collapsed.
        if (toolbarWrapper.hasExpandedActionView()) {
            toolbarWrapper.collapseActionView();
            return true;
        }
        return false;
    }

    @Override
    public boolean handleKeyEvent(KeyEvent event)
    {
        // Every key event is consumed, but only a key release closes the overflow menu.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            toolbarWrapper.closeOverflowMenu();
        }
        return true;
    }

    @Override
    public void setTitleVisible(boolean visible)
    {
        // 8 is the show-title display flag
        int flags = 8;
        // Only bit 8 changes and every other display flag is kept. For example, with flags 10,
        // hiding gives 10 & ~8 = 2, and showing from 2 gives 8 | 2 = 10.
        final int change = visible ? flags : 0;
        flags = ~flags;
        this.toolbarWrapper.setDisplayFlags((change & 8) | (flags & this.toolbarWrapper.getDisplayFlags()));
    }

    /**
     * Reports the toolbar menu closing to the window callback under feature 108, after dismissing
     * the toolbar popups.
     */
    public final class PanelCallback implements PanelPresenter.Callback
    {
        public boolean closing;

        @Override
        public void onCloseMenu(MenuState menu, boolean allMenusAreClosing)
        {
            // While a close is under way, the flag makes any nested call return at once, so popups
            // are dismissed and onPanelClosed is sent only once per close.
            if (this.closing) {
                return;
            }
            this.closing = true;
            toolbarWrapper.dismissPopups();
            final Window.Callback cb = windowCallback;
            if (cb != null) {
                // 108: feature id of the support action bar
                cb.onPanelClosed(108, menu);
            }
            this.closing = false;
        }

        @Override
        public boolean onOpenSubMenu(MenuState subMenu)
        {
            // Returns true only when a window callback exists to be told that the submenu opened.
            final Window.Callback cb = windowCallback;
            if (cb != null) {
                cb.onMenuOpened(108, subMenu);
                return true;
            }
            return false;
        }
    }

    /**
     * Keeps the window callback in step when the menu changes mode. Item selection is not handled
     * here and always returns false.
     */
    public final class MenuPresenterCallback implements MenuState.Callback
    {
        @Override
        public boolean onMenuItemSelected(MenuState menu, MenuItem item)
        {
            return false;
        }

        @Override
        public void onMenuModeChange(MenuState menu)
        {
            // If the overflow is showing, the panel is reported closed. Otherwise it is reported
            // opened only when the callback agrees to prepare the options panel.
            if (windowCallback != null) {
                if (toolbarWrapper.isOverflowMenuShowing()) {
                    windowCallback.onPanelClosed(108, menu);
                } else if (windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null,
                        menu)) {
                    windowCallback.onMenuOpened(108, menu);
                }
            }
        }
    }

    /**
     * Installs the panel and menu callbacks on the first call only, then returns the wrapper's
     * menu. menuInvalidator and performShortcut both reach the menu through this method.
     */
    public final Menu getMenu()
    {
        if (!menuInitialized) {
            toolbarWrapper.setMenuCallbacks(new PanelCallback(), new MenuPresenterCallback());
            menuInitialized = true;
        }
        return toolbarWrapper.getMenu();
    }

    /**
     * Window callback wrapper that changes two panel calls and passes everything else to the
     * wrapped callback.
     */
    public class WrappedWindowCallback extends WindowCallbackWrapper
    {
        public WrappedWindowCallback(Window.Callback wrapped)
        {
        	super(wrapped);
        }

        @Override
        public View onCreatePanelView(int featureId)
        {
            // The options panel gets a plain empty view in the toolbar's context; every other
            // feature goes to the wrapped callback.
            switch (featureId) {
                case Window.FEATURE_OPTIONS_PANEL:
                    return new View(toolbarWrapper.getContext());
            }
            return wrapped.onCreatePanelView(featureId);
        }

        @Override
        public boolean onPreparePanel(int featureId, View view, Menu menu)
        {
            // The result is passed through unchanged; only the first true result tells the toolbar
            // its menu is prepared.
            final boolean result = wrapped.onPreparePanel(featureId, view, menu);
            if (result && !panelPrepared) {
                toolbarWrapper.setMenuPrepared();
                panelPrepared = true;
            }
            return result;
        }
    }

}
