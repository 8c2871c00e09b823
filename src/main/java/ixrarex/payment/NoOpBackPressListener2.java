/*
 * Stateless DialogPlus back-press listener that does nothing when back is pressed; callers use the
 * shared INSTANCE.
 */
package ixrarex.payment;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnBackPressListener;

public final class NoOpBackPressListener2 implements OnBackPressListener {
    public static final NoOpBackPressListener2 INSTANCE = new NoOpBackPressListener2();

    @Override
    public final void onBackPressed(DialogPlus dialogPlus) {
    }
}
