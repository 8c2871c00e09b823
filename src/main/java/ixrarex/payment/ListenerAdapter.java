package ixrarex.payment;

public final class ListenerAdapter implements ReaderListAdapter.ItemClickListener {
    public final ReaderListFragment source;

    public ListenerAdapter(ReaderListFragment source) {
        this.source = source;
    }

    /**
     * The tapped reader goes to the screen that opened the list, and the list closes back to it
     * (ClickListener2 put it on the back stack).
     */
    @Override
    public void onItemClick(String reader) {
        source.listener.onReaderSelected(reader);
        source.requireActivity().getSupportFragmentManager().popBackStack();
    }
}
