/*
 * Passes a ListView to ListAutoScroller and also keeps it in a public final field for direct
 * access.
 */
package ixrarex.payment;

import android.widget.ListView;

public class ListViewHolder extends ListAutoScroller {

    public final ListView listView;

    public ListViewHolder(ListView listView) {
        super(listView);
        this.listView = listView;
    }
}
