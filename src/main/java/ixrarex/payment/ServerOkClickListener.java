/*
 * Closes the dialog, then reads and trims the field. changeServerTask runs only for a non-empty
 * address that differs from oldServer.
 */
package ixrarex.payment;

import android.view.View;
import android.widget.EditText;

import com.orhanobut.dialogplus.DialogPlus;

/**
 * OK in the change-server dialog: the dialog closes, and only an address other than the one it
 * opened with is saved.
 */
public final class ServerOkClickListener implements View.OnClickListener {
    public final ServerChangeDialog owner;
    public final EditText editText;
    public final String oldServer;
    public final ChangeServerTask changeServerTask;
    public final DialogPlus dialog;

    public ServerOkClickListener(ServerChangeDialog owner, EditText editText, String oldServer,
                                 ChangeServerTask changeServerTask, DialogPlus dialog) {
        this.owner = owner;
        this.editText = editText;
        this.oldServer = oldServer;
        this.changeServerTask = changeServerTask;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Dismissal comes first, so the dialog closes even when the entry is empty or unchanged
        // and nothing is saved.
        dialog.dismiss();
        String newServer = editText.getText().toString().trim();
        // The trimmed text is compared, so surrounding spaces alone never count as a change; case
        // differences do, since equals is case-sensitive.
        if (!newServer.isEmpty() && !newServer.equals(oldServer)) {
            changeServerTask.run();
        }
    }
}
