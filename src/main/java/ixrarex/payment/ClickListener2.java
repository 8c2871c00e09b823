/*
 * Click handler on the activation screen. It hides the keyboard, saves the typed login on the
 * fragment, and replaces the fragment container with a reader list that reports back to the same
 * fragment.
 */
package ixrarex.payment;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import ru.fenvavo.softpos.alfaru.R;

public final class ClickListener2 implements View.OnClickListener {
    public final ActivationReaderFragment fragment;

    @Override
    public final void onClick(View view) {
        ActivationReaderFragment fragment = this.fragment;
        DialogUtils.hideKeyboard(fragment.host);
        // Stored on the fragment object, so the value is still there after the list fragment
        // replaces this view.
        fragment.login = fragment.destinationField.getText().toString();
        ReaderListFragment readerListFragment = new ReaderListFragment();
        // The reader list holds the fragment's own readers list by reference, not a copy.
        readerListFragment.listener = fragment;
        readerListFragment.items = fragment.readers;
        FragmentTransaction transaction = fragment.requireActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, readerListFragment, null);
        // The back stack entry lets the back button bring the activation fragment back.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public ClickListener2(ActivationReaderFragment fragment) {
        this.fragment = fragment;
    }
}
