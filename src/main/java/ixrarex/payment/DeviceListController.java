/*
 * Renders the card-reader list produced by CardReaderListFactory.read into an AnimationFragment
 * and routes item clicks back through this controller.
 */
package ixrarex.payment;

public class DeviceListController implements BonusRenderer {

    public final Listener4 presenter;

    public DeviceListController(Listener4 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void render(AnimationFragment viewContainer, BonusScreenModel viewData) {
        // viewData must be a StringListLoader whose value is a ParamsHolder2. Any other type
        // throws ClassCastException.
        StringListLoader readersListData = (StringListLoader) viewData;
        ListItemClickListener listener = new ListItemClickListener(this, readersListData);
        // The adapter shows the ParamsHolder2 items, and the same data then fills the information
        // panel.
        ReadersListAdapter2 adapter = new ReadersListAdapter2(viewContainer.getHostActivity(), ((ParamsHolder2) readersListData.value).items);
        DialogUtils.setupReadersList(viewContainer, adapter, listener);
        DialogUtils.bindInformationPanel(viewContainer, readersListData);
    }

}
