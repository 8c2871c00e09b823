/*
 * ReaderSelector variant that, when readers are shown, passes the list to onReadersFound together
 * with findReaderId's result for the current reader id.
 */
package ixrarex.payment;

import java.util.List;

public class SortedListTask extends ReaderSelector {

    public SortedListTask(PaymentMarker marker, SessionStore config, TransactionController context, ItemListView view) {
        super(marker, config, context, view);
    }

    @Override
    public void showReaders(List<String> readers) {
        onReadersFound(readers, findReaderId(readers, getReaderId()));
    }
}
