/*
 * Click handler for a list row. It takes the string at the clicked position in the loader's loaded
 * item list and passes it to the controller's presenter as an Event2 whose selectedItem is that
 * string.
 */
package ixrarex.payment;

import android.view.View;
import android.widget.AdapterView;

import java.util.Objects;

final public class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final DeviceListController controller;
    public final StringListLoader loader;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        DeviceListController deviceListController = this.controller;
        RequestTask2 blockRequester = this.loader;
        Objects.requireNonNull(deviceListController);
        // position indexes the loader's items list directly, so that list must hold the adapter's
        // entries in the same order. loader.value must already be a ParamsHolder2, or the cast
        // throws.
        String str = (String) ((ParamsHolder2) blockRequester.value).items.get(position);
        Listener4 listener4 = deviceListController.presenter;
        Event2.Builder builder = new Event2.Builder();
        builder.selectedItem = str;
        listener4.onEvent(builder.build());
    }

    public ListItemClickListener(DeviceListController deviceListController, StringListLoader loader) {
        this.controller = deviceListController;
        this.loader = loader;
    }
}
