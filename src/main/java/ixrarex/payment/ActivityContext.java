/*
 * Serves as the shared base for the app's activities: it builds and shows DialogPlus dialogs
 * (progress, processing, repeat, result and one-button action dialogs), tracks a progress dialog,
 * a saved dialog and one pending action to bring back later, routes permission and activity
 * results to one-shot callbacks, and opens screens in a fragment container. The progressDialog,
 * pendingDialog and pendingAction fields are shared by the show, dismiss and pending-action
 * methods, so one method's save is another's restore: callContactCenter saves the progress dialog
 * and dismissPendingDialog shows it again. Before the activity gets its base context,
 * attachBaseContext applies the app's language (getLanguage2). onCreate then applies the remote
 * screen-security flag and, when configured, NFC reader mode.
 */
package ixrarex.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import java.lang.reflect.Field;
import java.util.HashMap;

import ru.fenvavo.softpos.alfaru.R;

public abstract class ActivityContext
        extends ScreenContext {

    /**
     * volatile, so a write made on one thread is seen by the threads reading it in
     * isDialogVisible, setPendingAction and callContactCenter; null means no progress dialog is
     * tracked.
     */
    public volatile DialogPlus progressDialog;

    /**
     * Holds the listeners registered for the next activity result.
     */
    public ActivityResultListeners resultListeners;
    /**
     * One action waiting for its dialog; together with pendingActionDialog it is set by
     * setPendingAction, run by runPendingOperation and dropped by flushCache.
     */
    public Runnable pendingAction;
    public DialogPlus pendingActionDialog;
    /**
     * Consumed by the next onRequestPermissionsResult and then set to null; it must be a
     * PendingPermissionRequest or the cast there fails.
     */
    public LifecycleCallbacks.PermissionResultHandler permissionCallback;
    /**
     * When true, isDialogVisible reports false even while progressDialog is still showing.
     */
    public boolean dialogDismissed = false;
    /** Whether a dialog counts as shown; cleared with progressDialog once it is dismissed (DialogDismissListener3). */
    public boolean dialogShowing;
    /**
     * A dialog saved to come back later: callContactCenter stores the progress dialog here, and
     * dismissPendingDialog shows it again and clears the field.
     */
    public DialogPlus pendingDialog;

    /**
     * Soft input modes applied by pushSoftInputMode; the top entry is the mode last set on the
     * window.
     */
    public final StackHolder<Integer> softInputModes = new StackHolder<>(new TypedMarker<Integer>() {});

    public ActivityContext() {

        this.resultListeners = new ActivityResultListeners();
        new HashMap();
    }

    public boolean isDialogVisible(){
        return progressDialog != null && progressDialog.isShowing() && !dialogDismissed;
    }

    public void showRepeatDialog(int countOfRepeats) {
        // Any progress dialog is dismissed first so the repeat dialog is not shown over it; the
        // field itself still refers to the dismissed dialog afterward.
        if(progressDialog != null){
            progressDialog.dismiss();
        }
        DialogPlusBuilder dialogPlusBuilder = new DialogPlusBuilder(this);
        dialogPlusBuilder.holder = new ViewHolder(R.layout.custom_progress_dialog_with_text);
        dialogPlusBuilder.isCancelable = false;
        dialogPlusBuilder.setGravity(Gravity.CENTER);
        dialogPlusBuilder.contentBackgroundResource = R.color.transparent;
        dialogPlusBuilder.overlayBackgroundResource = R.color.loadingDialogBackgroundColor;
        final DialogPlus dialog = dialogPlusBuilder.create();
        // The text is the repeat_dialog string, a space, then the count over a fixed 5:
        // countOfRepeats 3 gives "<repeat_dialog> 3/5".
        Resources resources = getResources();
        ((TextView) dialog.findViewById(R.id.repeatText)).setText(resources.getString(R.string.repeat_dialog) + " " + countOfRepeats + "/5");
        runOnUiThread(new ShowDialogTask(this, dialog));
    }

    /**
     * Replaces the top of the stack rather than growing it: with [A] on the stack, pushing B
     * leaves [B]; on an empty stack the mode is just pushed. The window gets the new mode in both
     * cases.
     */
    public void pushSoftInputMode(Integer i) {
        boolean isEmpty = softInputModes.stack.isEmpty();
        if (!isEmpty) {
            softInputModes.stack.pop();
        }
        softInputModes.stack.push(i);
        getWindow().setSoftInputMode(i);
    }

    public void callContactCenter() {
        // The current progress dialog is kept in pendingDialog so that dismissPendingDialog can
        // bring it back later.
        pendingDialog = progressDialog;
        DialogPlus dialog = DialogUtils.showDialogWithDismiss(
                this,
                getString(R.string.custom_call_dialog_call_contact_center),
                getString(R.string.custom_call_dialog_centralized_tech_support_team), null);
        Strings.showDialogOnUiThread(this, dialog);
    }

    public void dismissProgressDialog() {
        // Posted with runOnUiThread, so it runs inline when already on the UI thread and is queued
        // otherwise.
        runOnUiThread(new DismissProgressTask(this));
    }

    public void showResultDialog(
            String message,
            String status,
            boolean hasClose,
            Runnable continueListener,
            Runnable cancelListener) {
        DialogBinding dialogBinding = DialogBinding.inflate(getLayoutInflater());
        DialogPlusBuilder dialogPlusBuilder = new DialogPlusBuilder(this);
        dialogPlusBuilder.holder = new ViewHolder(dialogBinding.rootView);
        dialogPlusBuilder.isCancelable = hasClose;
        dialogPlusBuilder.setGravity(Gravity.BOTTOM);

        dialogPlusBuilder.contentBackgroundResource = R.color.dialogBackgroundColor;
        final DialogPlus dialog = dialogPlusBuilder.create();

        // A null status falls back to the generic unknown-error text; message goes to the title as
        // given.
        if (status == null) {
            dialogBinding.messageText.setText(R.string.unknown_error_description);
        } else {
            dialogBinding.messageText.setText(status);
        }
        dialogBinding.titleText.setText(message);
        dialogBinding.continueButton.setText(R.string.continue_button_text);
        dialogBinding.closeButton.setText(R.string.base_activity_close_capital_letters);

        // Each button gets a click listener only when its Runnable is non-null; a null one leaves
        // that button with no handler set here.
        if (continueListener != null) {
            dialogBinding.continueButton.setOnClickListener(new RunnableClickListener4(continueListener));
        }
        if (cancelListener != null) {
            dialogBinding.closeButton.setOnClickListener(new RunnableClickListener4(cancelListener));
        }
        // The help button is wired on the created dialog before it is shown.
        DialogUtils.setupHelpButton(dialog, this);
        runOnUiThread(new ShowDialogTask(this, dialog));
    }

    /**
     * Casts the Application, so the app's Application class must be an AppBase or this throws
     * ClassCastException.
     */
    public AppBase getSessionApp() {
        return (AppBase) getApplication();
    }

    /** The app's settings (AppBase.getSettings). */
    public TerminalConfig3 getSettings() {
        return getSessionApp().getSettings();
    }

    /** The interface core's context (AppContext), as the refund exit clears its printer output. */
    public AppContext getAppContext() {
        return getSessionApp().coreClient.status;
    }

    /** The app's main screen with its operations history (MainScreen), as seen from this activity. */
    public MainScreen getMainScreen() {
        return new MainScreen(this);
    }

    /**
     * Brings the main screen up to date once an operation's dialog is closed (OperationCallback2):
     * its operations history is loaded again.
     */
    public void refreshState() {
        getMainScreen().historyList.refresh();
    }

    /** Releases the app's interface core session (AppBase.release); ReleaseTask runs it. */
    public void release() {
        getSessionApp().release();
    }

    /** Runs the action kept for later (setPendingAction), if there is one, and forgets it. */
    public void runPendingOperation() {
        // Both fields are cleared before the action runs, so an action that calls setPendingAction
        // keeps what it set.
        Runnable action = pendingAction;
        pendingAction = null;
        pendingActionDialog = null;
        if (action != null) {
            action.run();
        }
    }

    /**
     * Drops what the activity keeps to show later (the saved dialog and the pending action) and
     * closes the progress dialog: a finished keys run (CacheFlushTask) leaves nothing to come back.
     */
    public void flushCache() {
        pendingDialog = null;
        pendingAction = null;
        pendingActionDialog = null;
        dismissProgressDialog();
    }

    /**
     * secureScreen is text: Boolean.parseBoolean gives true only for "true" in any letter case, so
     * null or any other text leaves FLAG_SECURE off. NFC reader mode starts only when
     * nfcReaderModeEnabled is set and the device has an adapter.
     */
    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE keeps the window content out of screenshots
        if (Boolean.parseBoolean(getSessionApp().getRemoteConfig().secureScreen)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        super.onCreate(savedInstanceState);
        if (getSessionApp().getAppConfig().nfcReaderModeEnabled) {
            NfcAdapter defaultAdapter = NfcAdapter.getDefaultAdapter(this);
            // getDefaultAdapter returns null on devices without NFC, so reader mode is skipped
            // there.
            if (defaultAdapter != null) {
                // 387: NFC-A, NFC-B, skip NDEF check, no platform sounds
                defaultAdapter.enableReaderMode (this, NfcTagListener.instance, 387, new Bundle());
            }
        }
    }

    /**
     * Builds a bottom dialog with one visible button: the continue button, labelled
     * customCloseText, runs successListener through DismissingClickListener, while cancelling the
     * dialog goes to cancelListener through the builder's cancel listener. A null action shows the
     * unknown-error text, and status becomes the title.
     */
    public final void showDialogWithAction(String status, String action, boolean hasClose, Runnable successListener, Runnable cancelListener, String customCloseText) {
        DialogBinding dialogBinding = DialogBinding.inflate(getLayoutInflater());
        DialogPlusBuilder dialogPlusBuilder = new DialogPlusBuilder(this);
        dialogPlusBuilder.holder = new ViewHolder(dialogBinding.rootView);
        dialogPlusBuilder.isCancelable = hasClose;
        dialogPlusBuilder.setGravity(Gravity.BOTTOM);
        dialogPlusBuilder.contentBackgroundResource = R.color.dialogBackgroundColor;
        dialogPlusBuilder.onCancelListener = new CancelListenerAdapter(cancelListener);
        final DialogPlus dialog = dialogPlusBuilder.create();

        // INVISIBLE hides the close button but keeps its layout space, unlike GONE.
        dialogBinding.closeButton.setVisibility(View.INVISIBLE);
        dialogBinding.continueButton.setText(customCloseText);
        dialogBinding.continueButton.setOnClickListener(new DismissingClickListener(successListener, dialog));

        if (action == null) {
            dialogBinding.messageText.setText(R.string.unknown_error_description);
        } else {
            dialogBinding.messageText.setText(action);
        }
        dialogBinding.titleText.setText(status);
        DialogUtils.setupHelpButton(dialog, this);
        runOnUiThread(new ShowDialogTask(this, dialog));
    }

    /**
     * Same dialog as showDialogWithAction, with the close_button label on its one button.
     */
    public void showCloseDialog(
            String status,
            String action,
            boolean hasClose,
            Runnable successListener,
            Runnable cancelListener) {
        showDialogWithAction(status, action, hasClose, successListener, cancelListener, getString(R.string.close_button));
    }

    /**
     * Same dialog with the continue label and no cancel listener.
     */
    public void showContinueDialog(String status, String action, boolean hasClose, Runnable successListener) {
        showDialogWithAction(status, action, hasClose, successListener, null, getString(R.string.continue_button_text));
    }

    public void showProgressDialog() {
        DialogPlusBuilder dialogPlusBuilder = new DialogPlusBuilder(this);
        dialogPlusBuilder.holder = new ViewHolder(R.layout.custom_progress_dialog);
        dialogPlusBuilder.isCancelable = false;
        dialogPlusBuilder.setGravity(Gravity.CENTER);
        dialogPlusBuilder.contentBackgroundResource = R.color.transparent;
        dialogPlusBuilder.overlayBackgroundResource = R.color.loadingDialogBackgroundColor;
        // The new dialog goes straight to the show helper; this method does not store it in
        // progressDialog.
        Strings.showDialogOnUiThread(this, dialogPlusBuilder.create());
    }

    public void setPendingAction(Runnable pendingAction, DialogPlus dialog) {
        this.pendingAction = pendingAction;
        this.pendingActionDialog = dialog;
        // A reference test: null and null match, so with no progress dialog tracked a null dialog
        // runs the action at once. With progressDialog set to D, passing D runs it now, and
        // passing any other dialog keeps it for runPendingOperation.
        if (pendingAction != null && progressDialog == dialog) {
            this.pendingAction.run();
            this.pendingActionDialog = null;
            this.pendingAction = null;
        }
    }

    /**
     * Acts only when a callback is registered. Success or failure is called only for
     * PermissionRequester.REQUEST_CODE with one result per requested permission; e.g. two
     * permissions answered [GRANTED, DENIED] give onFailure. Any other code or result count calls
     * neither, yet the callback is still cleared.
     */
    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        LifecycleCallbacks.PermissionResultHandler permissionCallback = this.permissionCallback;
        if (permissionCallback != null) {
            PendingPermissionRequest request = (PendingPermissionRequest) permissionCallback;
            String[] permissions = request.permissions;
            LifecycleCallbacks.PermissionResultCallback callback = request.callback;
            if (i == app.ixrarex.payment.PermissionRequester.REQUEST_CODE && iArr.length == permissions.length) {
                boolean allGranted = true;
                for (int result : iArr) {
                    // Any value other than PERMISSION_GRANTED counts as a denial.
                    // Empty arrays count as all granted.
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                        break;
                    }
                }
                if (allGranted) {
                    callback.onSuccess();
                } else {
                    callback.onFailure();
                }
            }
            // Cleared on every path once a callback was present, so each registered request gets
            // at most one answer.
            this.permissionCallback = null;
        }
    }

    /**
     * With a saved dialog that is not showing, shows it again, swaps in DialogDismissListener3 as
     * its dismiss listener and forgets it; a failed swap is only logged, leaving the dialog's old
     * listener. With no saved dialog, or one still showing, it dismisses the progress dialog
     * instead and leaves pendingDialog as it is.
     */
    public void dismissPendingDialog() {
        if (pendingDialog != null && !pendingDialog.isShowing()) {
            showDialogPlus(pendingDialog);
            DialogPlus dialog = pendingDialog;
            DialogDismissListener3 dismissListener = new DialogDismissListener3(this);
            // DialogPlus keeps its dismiss listener in a private field
            try {
                Field declaredField = dialog.getClass().getDeclaredField("onDismissListener");
                declaredField.setAccessible(true);
                declaredField.set(dialog, dismissListener);
            } catch (Exception e) {
                Log2.error(e);
            }
            pendingDialog = null;
        } else {
            dismissProgressDialog();
        }
    }

    // showDialog: showDialogOnUiThread(this, createCustomDialog(this, status, action, hasClose, successListener))
    public void showDialog(String status, String action, boolean hasClose, Runnable successListener) {
        DialogPlus dialog = DialogUtils.createCustomDialog(this, status, action, hasClose, successListener);
        Strings.showDialogOnUiThread(this, dialog);
    }

    /** Shows a message in a closable dialog (showDialog) with no title. */
    public void showMessage(String message) {
        showDialog(null, message, true, null);
    }

    public void showProcessingDialog(String status, String action) {
        Log2.debug("processing Dialog %s", status);
        String title = status;
        // Null title and message fall back to the executing-operation and
        // connecting-to-processing-center texts; this dialog cannot be cancelled.
        if (title == null) {
            title = getString(R.string.base_activity_executing_operation);
        }
        String message = action;
        if (message == null) {
            message = getString(R.string.base_activity_connectig_to_processing_center);
        }

        final DialogPlusBuilder dialogPlusBuilder = new DialogPlusBuilder(this);
        dialogPlusBuilder.holder = new ViewHolder(R.layout.custom_processing_dialog);
        dialogPlusBuilder.isCancelable = false;
        dialogPlusBuilder.contentBackgroundResource = R.color.dialogBackgroundColor;
        final DialogPlus dialog = dialogPlusBuilder.create();

        TextView titleText = (TextView) dialog.findViewById(R.id.custom_dialog_title);
        TextView messageText = (TextView) dialog.findViewById(R.id.custom_dialog_content);

        titleText.setText(title);
        messageText.setText(message);

        Strings.showDialogOnUiThread(this, dialog);
    }

    public void showDialogPlus(DialogPlus dialog) {
        Strings.showDialogOnUiThread(this, dialog);
    }

    /**
     * Opens a screen in the activity's fragment container on the UI thread, once the dialog it was
     * opened from is closed (one still showing is dismissed first); back returns to what was there.
     */
    public void navigate(final Fragment screen, final DialogPlus fromDialog) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (fromDialog != null && fromDialog.isShowing()) {
                    fromDialog.dismiss();
                }
                getSupportFragmentManager().beginTransaction()
                        .replace(getFragmentContainerId(), screen)
                        .addToBackStack(null)
                        .commit();
            }
        });
    }

    public void openActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        AppBase sessionApp = AppBase.instance;
        // Builds the localized context for this activity from the app's language, and also sets
        // that locale on the app context's resources so strings read through
        // getSessionApp().getContext() use the same locale.
        Context createLocalizedContext = sessionApp.getLocaleStore().createLocalizedContext(newBase, sessionApp.getLanguage2());
        String currentLanguage = sessionApp.getLanguage2();
        LocaleManager2 localeStore = sessionApp.getLocaleStore();
        Resources resources = sessionApp.getContext().getResources();
        resources.getConfiguration().setLocale(localeStore.toLocale(currentLanguage));
        Configuration conf = resources.getConfiguration();
        // Layout direction is changed only when the locale store asks for it through
        // applyLayoutDirection.
        if (localeStore.applyLayoutDirection) {
            conf.setLayoutDirection(null);
        }
        resources.updateConfiguration(resources.getConfiguration(), resources.getDisplayMetrics());
        // super receives the localized context, which becomes this activity's base context.
        super.attachBaseContext(createLocalizedContext);
    }

    /**
     * Default true for every subclass that does not override it.
     */
    public boolean isBackNavigationEnabled() {
        return true;
    }

    /**
     * Throws unless a subclass overrides it; navigate calls it, so any activity that navigates
     * must supply its container id.
     */
    public int getFragmentContainerId() {
        throw new IllegalArgumentException("Unsupported fragment container");
    }

    /**
     * Final: every result, whatever its request or result code, goes to each registered listener,
     * after which the list is emptied, so each registration hears exactly one result.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        Log2.debug("onActivityResult: id: %s, code: %s", i, i2);
        ActivityResultListeners listeners = this.resultListeners;
        for (ActivityResultListener listener : listeners.listeners) {
            listener.onActivityResult(i, i2, intent);
        }
        listeners.listeners.clear();
    }
}
