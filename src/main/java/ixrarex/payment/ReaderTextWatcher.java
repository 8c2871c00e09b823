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

    @Override
    public void afterTextChanged(Editable s) {
        fragment.login = s.toString();
    }
}
