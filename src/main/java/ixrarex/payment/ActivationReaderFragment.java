/*
 * Activation screen where the login is a card reader name, kept between sessions in Paper storage
 * under "ActivationReaders" (the history, oldest first) and "LastActivationReader".
 * setupDestination loads the history and picks a default login. onResume copies that login into
 * the destination field, and onReaderSelected replaces it for the next resume. When activation
 * finishes or a password is requested, saveReaderHistory writes the field text to both keys.
 * updateManualLink shows the manual link in the hint text while no password is needed, and in the
 * separate link text once one is.
 */
package ixrarex.payment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import ru.fenvavo.softpos.alfaru.R;

public class ActivationReaderFragment<T extends Lifecycle2 & ResultListener6 &
        TerminalEventListener> extends ActivationBaseFragment<T> implements
        IBtControlListener {

    /**
     * Reader history as read from storage, oldest entry first and newest last; setupDestination
     * replaces a null with an empty list.
     */
    public List<String> readers;

    @Override
    public void onResume() {
        super.onResume();
        // Overwrites whatever the field held with login, so a reader picked through
        // onReaderSelected appears when the fragment comes back.
        this.destinationField.setText(this.login);
        if (this.passwordRequired) {
            this.showPasswordInput();
            // Called again after the password input appears, because with passwordRequired set the
            // link moves from the hint text to linkText.
            this.updateManualLink();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        return inflater.inflate(R.layout.fragment_activation_reader, container, false);
    }

    @Override
    public void setupLoginFields() {
        // Places the manual link according to passwordRequired at setup time; onResume repeats
        // this once a password is required.
        this.updateManualLink();
        this.switchHolder.setPadding(5, 5, 5, 5);
        this.switchHolder.setTextColor(Color.BLACK);
        this.switchHolder.setTypeface(null, Typeface.BOLD);
        this.switchHolder.setText(R.string.activation_main_fragment_activation);
        this.destinationField.addTextChangedListener(new ReaderTextWatcher(this));
        this.nextButton.setOnClickListener(new NextButtonClickListener(this));
        this.readersListButton.setOnClickListener(new ClickListener2(this));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setupDestination() {
        try {
            // Any failure while reading is logged and leaves readers unchanged; the unchecked cast
            // assumes the key holds a list of strings.
            this.readers = (List<String>) Paper.book().read("ActivationReaders");
        } catch (Exception exception) {
            Log2.error(exception);
        }

        // Null when nothing has been stored yet or when the read failed.
        if (this.readers == null) {
            this.readers = new ArrayList<>();
        }

        // set the last reader used
        if (this.readers.size() > 0 && this.login.equals("")) {
            // try to load it from db
            try {
                // Reached only when history exists and login is the empty string, so a login that
                // is already set is kept; a null from storage falls through to the newest history
                // entry below, while a thrown read leaves login empty and skips that fallback.
                this.login = (String) Paper.book().read("LastActivationReader");
            } catch (Exception exception) {
                Log2.error(exception);
            }

            // else load the last one in the readers list
            if (this.login == null) {
                // Falls back to the final list element, which is the most recently entered
                // reader.
                this.login = this.readers.get(this.readers.size() - 1);
            }
        }
    }

    @Override
    public void setupButtons() {
        this.autoActivationHeader.setVisibility(View.GONE);
    }

    @Override
    public void onActivationFinished() {
        // save reader name
        this.saveReaderHistory();
        // The field text is stored first, before the progress dialog closes and the presenter's
        // onCancel runs.
        this.host.dismissProgressDialog();
        ((TerminalEventListener) this.presenter).onCancel();
    }

    @Override
    public void onPasswordRequested() {
        // save reader name
        this.saveReaderHistory();
        this.host.dismissProgressDialog();
        this.showPasswordInput();
    }

    public final void showHtmlError(String errorMessage, BaseToolbarActivity
            toolbarActivity) {
        // The given activity supplies both the fragment manager and the container id in which the
        // HTML dialog is shown.
        new HtmlDialogLauncher.Builder(toolbarActivity
                .getSupportFragmentManager(), toolbarActivity.getFragmentContainerId(), true).build()
                .show(errorMessage, null);
    }

    /** The picked reader is the login onResume puts into the field. */
    @Override
    public void onReaderSelected(String reader) {
        this.login = reader;
    }

    @Override
    public void showError(String errorMessage) {
        // Unlike showHtmlError, this uses the hosting activity, which must implement
        // ActivityContext, and passes a no-op runnable as the dialog's callback.
        DialogUtils.showAuthorizationErrorDialog((ActivityContext) this
                .requireActivity(), errorMessage, NoOpRunnable.INSTANCE);
    }

    @SuppressWarnings("unchecked")
    public final void saveReaderHistory() {
        // Saves the field text rather than login, so edits made after onResume are what get
        // recorded.
        String login = this.destinationField.getText().toString();

        // try to save the entered reader to the list of readers
        if (login.length() > 0) {
            try {
                List<String> readers = (List<String>) Paper.book().read("ActivationReaders");
                if (readers == null) {
                    readers = new ArrayList<>();
                }
                // Removing before adding moves an existing entry to the end, e.g. history [A, B,
                // C] with B entered becomes [A, C, B]; the LinkedHashSet pass then keeps the first
                // copy of any repeats already stored, so [B, A, B] with B entered becomes [A, B].
                readers.remove(login);
                readers.add(login);
                // remove duplicates
                List<String> distinctReaders = new ArrayList<>(new LinkedHashSet<>(readers));
                Paper.book().write("ActivationReaders", distinctReaders);
            } catch (Exception exception) {
                Log2.error(exception);
            }
        }

        // The last-reader write has its own try block, so it still happens when the history update
        // fails.
        login = this.destinationField.getText().toString();
        // try to save the last entered reader
        if (login.length() > 0) {
            try {
                Paper.book().write("LastActivationReader", login);
            } catch (Exception exception) {
                Log2.error(exception);
            }
        }
    }

    @Override
    public String getLogin() {
        // Reads the field directly, so the result can differ from the login field until the next
        // onResume.
        return this.destinationField.getText().toString();
    }

    public final void updateManualLink() {
        // With the link disabled in the app config, the hint and link text are left as they were.
        if (this.host.getSessionApp().getAppConfig().manualLinkEnabled) {
            String url = this.host.getString(R.string.reader_activation_manual_link);
            String tag = DialogUtils.buildAnchorTag(url, this.host.getString(R.string
                    .reader_activation_manual_info));
            // Without a password step the link lives in the hint text and linkText is hidden; with
            // one, linkText carries the link and becomes visible.
            if (!this.passwordRequired) {
                this.hintText.setText(Html.fromHtml(tag));
                this.hintText.setOnClickListener(new ReaderClickListener(this, url));
                this.linkText.setVisibility(View.GONE);
            } else {
                this.linkText.setText(Html.fromHtml(tag));
                this.linkText.setOnClickListener(new ReaderClickListener(this, url));
                this.linkText.setVisibility(View.VISIBLE);
            }
        }
    }
}
