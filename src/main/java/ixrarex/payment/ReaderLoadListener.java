/*
 * Transaction listener that also takes the loaded reader configurations through onReadersLoaded.
 */
package ixrarex.payment;

import java.util.List;

public interface ReaderLoadListener<T extends Notification2> extends TransactionListener5<T>, IntResultListener {
    void onReadersLoaded(List<FieldConfig> readers);
}
