package ixrarex.payment;

import ru.fenvavo.basempos.gui.CheckMarkView;

public final class CheckMarkReset implements Action2 {
    /**
     * Single shared instance; the class holds no state.
     */
    public static final CheckMarkReset INSTANCE = new CheckMarkReset();

    @Override
    public final void perform() {
        // Only reads the static field; the value is not used.
        int style = CheckMarkView.DEFAULT_STYLE;
    }
}
