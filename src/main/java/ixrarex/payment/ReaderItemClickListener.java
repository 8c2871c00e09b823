package ixrarex.payment;

import android.view.View;

/**
 * A tap on a row of the reader list: the list's listener is told the row's reader.
 */
public final class ReaderItemClickListener implements View.OnClickListener {

    public final ReaderListAdapter.ItemClickListener listener;
    public final String reader;

    public ReaderItemClickListener(ReaderListAdapter.ItemClickListener listener, String reader) {
        this.listener = listener;
        this.reader = reader;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(reader);
    }
}
