/*
 * Activity that hands out its LifecycleTracker through provide, attaches a LifecycleReportFragment
 * under a fixed tag once, marks the tracker CREATED when saving state, and offers key events to
 * KeyEventDispatcher's pre-hierarchy hook before the normal path.
 */
package ixrarex.payment;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v4.view.KeyEventDispatcher;
import android.view.KeyEvent;
import android.view.View;

/**
 * Activity that owns a lifecycle registry and routes key events through KeyEventDispatcher.
 */
public class LifecycleActivity extends Activity implements Provider4, KeyEventDispatcher.Component {
    public LifecycleTracker lifecycleRegistry = new LifecycleTracker(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the static field makes sure the report fragment class is initialized.
        int initMarker = LifecycleReportFragment.initMarker;
        FragmentManager fragmentManager = getFragmentManager();
        // The fragment is added only when none with the tag exists, so a fragment that the
        // FragmentManager restores after recreation is not doubled.
        if (fragmentManager.findFragmentByTag("android.arch.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction()
                    .add(new LifecycleReportFragment(), "android.arch.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            // Runs the commit now, so the fragment is attached before onCreate returns.
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public Lifecycle3 provide() {
        return lifecycleRegistry;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The tracker is marked before the framework saves state.
        lifecycleRegistry.markState(Lifecycle3.State.CREATED);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        View decor = getWindow().getDecorView();
        if (decor != null && KeyEventDispatcher.dispatchBeforeHierarchy(decor, event)) {
            return true;
        }
        // Passing this as the component lets the dispatcher fall back to superDispatchKeyEvent.
        return KeyEventDispatcher.dispatchKeyEvent(this, decor, this, event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        View decor = getWindow().getDecorView();
        if (decor != null && KeyEventDispatcher.dispatchBeforeHierarchy(decor, event)) {
            return true;
        }
        return super.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean superDispatchKeyEvent(KeyEvent event) {
        // Calls the framework's dispatch directly and skips the override above, so the
        // dispatcher's fallback does not recurse.
        return super.dispatchKeyEvent(event);
    }
}
