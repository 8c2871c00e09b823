/*
 * Runnable that replaces whatever occupies R.id.fragment_container in the host activity with the
 * given fragment.
 */
package ixrarex.payment;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.Objects;

import ru.fenvavo.softpos.alfaru.R;

public final class FragmentSwapTask implements Runnable {
    public final ActivityContext host;
    public final BaseFragment fragment;
    public FragmentSwapTask(ActivityContext host, BaseFragment fragment) {
        this.host = host;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ActivityContext host = this.host;
        BaseFragment fragment = this.fragment;
        FragmentManager manager = host.getSupportFragmentManager();
        // Fails at once with NullPointerException instead of later inside beginTransaction.
        Objects.requireNonNull(manager);
        FragmentTransaction transaction = manager.beginTransaction();
        // A null tag means the fragment cannot later be found with findFragmentByTag.
        transaction.replace(R.id.fragment_container, fragment, null);
        // commit schedules the change rather than applying it immediately.
        transaction.commit();
    }
}
