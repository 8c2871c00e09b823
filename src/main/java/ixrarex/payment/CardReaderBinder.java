/*
 * Fills a reader-selection screen. The model is read as an ObservableWrapper, and the items of its
 * ParamsHolder2 value feed a ReadersListAdapter2. DialogUtils then wires that list with a click
 * listener bound to this binder and fills the information panel from the same model.
 */
package ixrarex.payment;

public class CardReaderBinder implements BonusRenderer {

    public final Listener4 factory;

    public CardReaderBinder(Listener4 factory) {
        this.factory = factory;
    }

    @Override
    public void render(AnimationFragment screen, BonusScreenModel data) {
        // Any model type other than ObservableWrapper throws ClassCastException. Its value must
        // likewise be a ParamsHolder2.
        ObservableWrapper readers = (ObservableWrapper) data;

        ItemClickListener clickListener = new ItemClickListener(this);
        ReadersListAdapter2 adapter = new ReadersListAdapter2(screen.getContext(), ((ParamsHolder2) readers.value).items);

        DialogUtils.setupReadersList(screen, adapter, clickListener);
        DialogUtils.bindInformationPanel(screen, readers);
    }
}
