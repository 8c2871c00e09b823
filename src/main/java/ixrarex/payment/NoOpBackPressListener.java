/*
 * Supplies one shared DialogPlus back-press listener whose handler does nothing, so a back press
 * triggers no action through this listener.
 */
package ixrarex.payment;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnBackPressListener;

public final class NoOpBackPressListener implements OnBackPressListener {
    public static final NoOpBackPressListener INSTANCE = new NoOpBackPressListener();
    @Override
    public final void onBackPressed(DialogPlus dialog) {
    }
}
