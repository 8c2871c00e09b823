/*
 * Joins five reader and view callback interfaces under one type parameter.
 */
package ixrarex.payment;

public interface CombinedCallbacks<T extends Notification2> extends LoadableView<T>, ReaderErrorView<T>, ReaderMessageView<T>, ReaderStatusView<T>, CardReaderCallback2<T> {
}
