/*
 * Shows a bottom dialog for editing the server address. The field is pre-filled with the address
 * ServerSettings returns for the app's debug flag. That original address and one shared
 * ChangeServerTask go to both the keyboard action listener and the OK button listener. While the
 * dialog is up, the window uses SOFT_INPUT_ADJUST_RESIZE, and cancelable decides whether back
 * presses or outside taps can dismiss it.
 */
package ixrarex.payment;

import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import ru.fenvavo.softpos.alfaru.R;

public class ServerChangeDialog {

    public void showServerDialog(ActivityContext host, boolean cancelable) {
        final DialogPlusBuilder dialogBuilder = new DialogPlusBuilder(host);
        dialogBuilder.holder = new ViewHolder(R.layout.change_server_dialog);
        dialogBuilder.isCancelable = cancelable;
        dialogBuilder.setGravity(Gravity.BOTTOM);
        dialogBuilder.contentBackgroundResource = R.color.dialogBackgroundColor;
        dialogBuilder.onDismissListener = new ServerDialogDismissListener(host);
        DialogPlus dialog = dialogBuilder.create();
        // Kept boxed so the same value can go onto the stack and, unboxed, to setSoftInputMode.
        Integer softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        // Pushed over the screen's own mode, which the dismiss listener gives back.
        host.softInputModes.stack.push(softInputMode);
        host.getWindow().setSoftInputMode(softInputMode);
        final boolean DEBUG = host.getSessionApp().getAppConfig().debugMode;
        final EditText editText = (EditText) dialog.findViewById(R.id.serverEdit);
        final Button okButton = (Button) dialog.findViewById(R.id.okButton);
        TextView serverTextView = (TextView) dialog.findViewById(R.id.custom_dialog_title);
        final String oldServer = ServerSettings.getServerAddress(host, DEBUG);
        editText.setText(oldServer);
        final ChangeServerTask changeServerTask = new ChangeServerTask(host, editText);
        editText.setOnEditorActionListener(new ServerEditorActionListener(this, editText, oldServer, changeServerTask));
        okButton.setOnClickListener(new ServerOkClickListener(this, editText, oldServer, changeServerTask, dialog));
        // The show is posted only after all listeners are wired, so the dialog never appears
        // without them.
        host.runOnUiThread(new ShowDialogTask(host, dialog));
    }
}
