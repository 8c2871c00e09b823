package ixrarex.payment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the reader activation screen's login in step with what is typed, so that it is put back
 * when the screen resumes.
 */
public final class ReaderTextWatcher implements TextWatcher {

    public final ActivationReaderFragment<?> fragment;

    public ReaderTextWatcher(ActivationReaderFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Only what is typed on the shown screen: the text the field gets back when its view is made
     * again (before the screen resumes) is not the user's, and onResume puts the login in place.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (fragment.isResumed()) {
            fragment.login = s.toString();
        }
    }
}
