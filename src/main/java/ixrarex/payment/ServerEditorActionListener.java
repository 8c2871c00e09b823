/*
 * Handles the server address field's editor actions. A done action with a trimmed, non-empty
 * address that differs from oldServer runs changeServerTask; this listener does not dismiss the
 * dialog, and all other actions go to default handling.
 */
package ixrarex.payment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The keyboard's done action in the change-server dialog saves a changed address, as OK does.
 */
public final class ServerEditorActionListener implements TextView.OnEditorActionListener {
    public final ServerChangeDialog owner;
    public final EditText editText;
    public final String oldServer;
    public final ChangeServerTask changeServerTask;

    public ServerEditorActionListener(ServerChangeDialog owner, EditText editText, String oldServer,
                                      ChangeServerTask changeServerTask) {
        this.owner = owner;
        this.editText = editText;
        this.oldServer = oldServer;
        this.changeServerTask = changeServerTask;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            // Returning false lets the system handle any other action as usual.
            return false;
        }
        String newServer = editText.getText().toString().trim();
        // Example: "  host  " trims to "host"; if oldServer is "host", nothing runs.
        if (!newServer.isEmpty() && !newServer.equals(oldServer)) {
            changeServerTask.run();
        }
        // Done is consumed even when nothing changed, such as an empty field.
        return true;
    }
}
