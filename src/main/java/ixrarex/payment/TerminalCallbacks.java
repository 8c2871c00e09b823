package ixrarex.payment;

import android.app.Activity;

/**
 * Transaction lifecycle. startTransaction takes onStart's four leading arguments plus a tag
 * creator and a request factory.
 */
public interface TerminalCallbacks {
  void startTransaction(TransactionComponents operationPayload, KeyRequest keyRequest, CardActionHolder cardActionHolder, LimitProvider limitProvider, TransactionTag dynamicTagListCreator, RequestFactory transactionMonitor);

  void attach(Activity activity);

  void onError(AuthResponse responseType);

  void onCancel();

  void onResult(boolean success, ResultCallback callback);

  void onStart(TransactionComponents operationPayload, KeyRequest keyRequest, CardActionHolder cardActionHolder, LimitProvider limitProvider);

  void onFinish();
}
