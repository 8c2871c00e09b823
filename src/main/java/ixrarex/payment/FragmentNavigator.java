/*
 * Shows a fragment by replacing whatever sits in the host activity's fragment container, under the
 * given tag. When asked, it also records the swap on the back stack so Back reverses it.
 */
package ixrarex.payment;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import ru.fenvavo.softpos.alfaru.R;

public class FragmentNavigator {
    public void showFragment(ActivityContext hostActivity, BaseFragment baseFragment, String tag, boolean addToBackStack) {
        final FragmentManager manager = hostActivity.getSupportFragmentManager();
        final FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_container, baseFragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        // commit schedules the transaction, so the new fragment is not in place when this method
        // returns.
        transaction.commit();
    }
}
