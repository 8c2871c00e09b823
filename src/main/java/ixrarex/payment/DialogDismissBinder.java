/*
 * Sets the dismiss listener of a DialogPlus by writing its private onDismissListener field through
 * reflection.
 */
package ixrarex.payment;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;

import java.lang.reflect.Field;

public class DialogDismissBinder {
    public DialogPlus dialog;

    public DialogDismissBinder(DialogPlus dialog) {
        this.dialog = dialog;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {

        try {
            // getDeclaredField searches only the dialog's runtime class and not its superclasses.
            // If the field is missing or cannot be written, the exception is logged and no
            // listener is set.
            Field field = dialog.getClass().getDeclaredField("onDismissListener");
            field.setAccessible(true);
            field.set(dialog, onDismissListener);
        } catch (Exception exception) {
            Log2.exception(exception);
        }
    }
}
