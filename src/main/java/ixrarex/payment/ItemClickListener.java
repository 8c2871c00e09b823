/*
 * Turns a list item click into an Event2 carrying the clicked position and passes it to the owning
 * CardReaderBinder's factory; the row id and view are ignored.
 */
package ixrarex.payment;

import android.view.View;
import android.widget.AdapterView;

public final class ItemClickListener implements AdapterView.OnItemClickListener {

    public final CardReaderBinder owner;

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Event2.Builder builder = new Event2.Builder();
        builder.selectedItem = position;
        owner.factory.onEvent(builder.build());
    }

    public ItemClickListener(
            CardReaderBinder presenter) {
        this.owner = presenter;
    }
}
