package ixrarex.payment;

import ru.fenvavo.softpos.alfaru.R;

/**
 * The printer-selection screen's item: the printers to list and the instruction panel above them.
 */
public class StringLoadTask extends ListItem {
    public final ParamsHolder2 holder;
    public final ReaderStyle panel;

    public StringLoadTask(ParamsHolder2 holder, ReaderStyle panel) {
        this.holder = holder;
        this.panel = panel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_card_transaction_step;
    }
}
