/*
 * A Dialog that hands window setup, content views, titles and menu invalidation to an AppDelegate,
 * which is created lazily on first use. The constructor resolves the theme, then runs the
 * delegate's onCreate(null) and onPostCreate. onCreate later calls beforeCreate, then the Dialog's
 * own onCreate, then the delegate's onCreate again with the saved bundle. Key events pass through
 * KeyEventUtils, which reaches the plain Dialog dispatch through keyCallback. View lookups and
 * added content first make sure the delegate's sub-decor exists.
 */
package ixrarex.payment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import android.support.v7.appcompat.R;

public class BaseDialog2 extends Dialog implements StateListener {

    public AppDelegate delegate;
    /**
     * Lets KeyEventUtils reach the superclass dispatch without re-entering the overridden
     * dispatchKeyEvent, which would loop.
     */
    public final KeyEventUtils.KeyEventCallback keyCallback = new KeyEventUtils.KeyEventCallback() {
        @Override
        public boolean onKeyEvent(KeyEvent event) {
            return BaseDialog2.this.dispatchKeyEventSuper(event);
        }
    };

    public BaseDialog2(Context context, int resourceId) {
        super(context, resolveThemeResId(context, resourceId));

        final AppDelegate delegate = getDelegate();
        delegate.onCreate(null);
        delegate.onPostCreate();
    }

    /**
     * Static because it runs inside the super constructor call, before the instance exists.
     */
    private static int resolveThemeResId(Context context, int resourceId) {
        // Zero means no theme was given, so the current theme's dialogTheme attribute supplies the
        // id instead. Any nonzero id is returned unchanged.
        if (resourceId == 0) {
            final TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.dialogTheme, outValue, true);
            resourceId = outValue.resourceId;
        }
        return resourceId;
    }

    /**
     * Built on the first call, including the call from the constructor, so every later call
     * returns the same delegate.
     */
    public AppDelegate getDelegate() {
        if (delegate == null) {
            delegate = new DelegateImpl(getContext(), getWindow(), this);
        }
        return delegate;
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        // The cast relies on getDelegate having built a DelegateImpl. The view joins the content
        // container inside the sub-decor, and the window callback is then told that the content
        // changed.
        final DelegateImpl delegate = (DelegateImpl) getDelegate();
        delegate.ensureSubDecor();
        final ViewGroup root = (ViewGroup) delegate.subDecor.findViewById(android.R.id.content);
        root.addView(view, params);
        delegate.callback.onContentChanged();
    }

    @Override
    public <T extends View> T findViewById(int id) {
        final DelegateImpl delegate = (DelegateImpl) getDelegate();
        // The sub-decor is built before the search so that the window's view tree already contains
        // it.
        delegate.ensureSubDecor();
        return delegate.window.findViewById(id);
    }

    @Override
    public void onStop() {
        super.onStop();

        final DelegateImpl delegate = (DelegateImpl) getDelegate();
        delegate.onStop();
        // On stop, the action bar's show/hide animation is switched off and any running monitor is
        // cancelled.
        if (delegate.actionBar != null)
            delegate.actionBar.setShowHideAnimationEnabled(false);
        if (delegate.monitor != null) {
            delegate.monitor.cancel();
        }
    }

    @Override
    public void onActionModeFinished(ActionModeHost mode) {
    }

    @Override
    public ActionModeHost onStartingActionMode(ActionModeHost.Config config) {
        return null;
    }

    @Override
    public void onUpdate(ActionModeHost mode) {
    }

    public boolean dispatchKeyEventSuper(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return KeyEventUtils.dispatchKeyEvent(keyCallback, getWindow().getDecorView(), this, event);
    }

    @Override
    public void invalidateOptionsMenu() {
        getDelegate().invalidateMenu();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // beforeCreate must run before the Dialog's own onCreate, and the delegate's onCreate
        // after it, with the same bundle.
        getDelegate().beforeCreate();
        super.onCreate(bundle);
        getDelegate().onCreate(bundle);
    }

    @Override
    public void setContentView(int layoutResID) {
        getDelegate().setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().setContentView(view, params);
    }

    @Override
    public void setTitle(int titleId) {
        // Both the Dialog and the delegate receive the title; the resource id is turned into a
        // string for the delegate.
        super.setTitle(titleId);
        getDelegate().setTitle(getContext().getString(titleId));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        getDelegate().setTitle(title);
    }

}
