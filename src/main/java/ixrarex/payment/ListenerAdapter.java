package ixrarex.payment;

public final class ListenerAdapter implements ReaderListAdapter.ItemClickListener {
    public final ReaderListFragment source;

    public ListenerAdapter(ReaderListFragment source) {
        this.source = source;
    }
}
