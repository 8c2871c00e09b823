/*
 * Shows a list of strings in RecyclerView rows inflated from item_list_reader. Binding sets each
 * row's text and a fresh click listener carrying that row's string, so taps report the row's
 * current item to ItemClickListener.
 */
package ixrarex.payment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import ru.fenvavo.softpos.alfaru.R;

public class ReaderListAdapter extends RecyclerView.Adapter {

    /** Told which row's string was tapped. */
    public interface ItemClickListener {
        void onItemClick(String item);
    }

    public final List<String> items;
    public final ItemClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new NameViewHolder(inflater.inflate(R.layout.item_list_reader, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NameViewHolder vh = (NameViewHolder) holder;
        vh.itemView.setOnClickListener(new ReaderItemClickListener(listener, items.get(position)));
        vh.nameView.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The list is kept by reference, so the caller's later changes show up only once the adapter
     * is notified.
     */
    public ReaderListAdapter(List<String> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }
}
