/*
 * Shows a fragment by replacing whatever sits in the fragment container of the given activity,
 * optionally recording the change on the back stack.
 */
package ixrarex.payment;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.Objects;

import ru.fenvavo.softpos.alfaru.R;

public class FragmentHost {

    public final Navigator navigator;

    public FragmentHost(Navigator navigator) {
        this.navigator = navigator;
    }

    public final void showFragment(ActivityContext context, BaseFragment fragment, boolean addToBackStack) {
        FragmentManager manager = context.getSupportFragmentManager();
        Objects.requireNonNull(manager);
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_container, fragment, null);
        // With the back stack entry, pressing Back undoes this replacement; without it the earlier
        // fragment is gone for good.
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
