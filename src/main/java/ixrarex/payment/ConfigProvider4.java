package ixrarex.payment;

import java.util.List;

/**
 * Told how a request to the reader or the server goes: start, connection, items or lists loaded,
 * a result, an error, cancel and finish. EmptyCallbacks answers each with nothing.
 */
public interface ConfigProvider4 {

    void onStart();

    void onConnected();

    void onEvent(TransactionResult2 result);

    void onItems(List items);

    void onListLoaded(List list);

    void onResult(boolean success, String message);

    void onError(String message);

    void onCancel();

    void onFinish();
}
