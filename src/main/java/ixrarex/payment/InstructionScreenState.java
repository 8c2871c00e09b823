package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

/**
 * An instruction screen shown in a LayoutFragment: the information panel (texts, icon and action
 * button) drawn in the card transaction layout, for the listener of the flow that shows it.
 */
public class InstructionScreenState extends RequestTask2<DefaultInstructionHandler> implements ScreenModel {
    public final Listener4 listener;

    public InstructionScreenState(Listener4 listener, DefaultInstructionHandler handler, ReaderStyle style) {
        super(handler, style);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_card_transaction_step;
    }
}
