/*
 * Holds the views of a search layout that its users reach: the root RelativeLayout, a
 * LinearLayout, a PinViewHolder header and the EditText for search input. Each is fixed at
 * construction.
 */
package ixrarex.payment;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class SearchLayoutBinding {
    public final RelativeLayout root;

    public final LinearLayout firstLayout;

    public final PinViewHolder headerView;

    public final EditText searchInput;

    public SearchLayoutBinding(RelativeLayout rootView, TextView textView3, TextView textView4,
                                TextView textView5, LinearLayout linearLayout3, LinearLayout firstLayout,
                                PinViewHolder headerView, EditText searchInput,
                                LinearLayout linearLayout) {
        this.root = rootView;
        this.firstLayout = firstLayout;
        this.headerView = headerView;
        this.searchInput = searchInput;
    }
}
