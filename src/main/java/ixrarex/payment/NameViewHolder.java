/*
 * List row holder for a RecyclerView that finds the row's R.id.name text view once, when the
 * holder is created.
 */
package ixrarex.payment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import ru.fenvavo.softpos.alfaru.R;

public class NameViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;

    public NameViewHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.name);
    }
}
