/*
 * Callback contract for a terminal transaction. It starts or begins a transaction from the
 * terminal context, key, card-action and limit inputs, binds to an Activity, and reports errors,
 * cancellation, the success/abort result and the finish.
 */
package ixrarex.payment;

import android.app.Activity;

public interface TerminalCallbacks {
  void startTransaction(TerminalContext operationPayload, KeyRequest keyRequest, CardActionHolder cardActionHolder, LimitRequest limitProvider, TransactionTag dynamicTagListCreator, RequestFactory transactionMonitor);

  void attach(Activity activity);

  void onError(AuthResponse responseType);

  void onCancel();

  void onResult(boolean success, AbortInfo abortInfo);

  void onStart(TerminalContext operationPayload, KeyRequest keyRequest, CardActionHolder cardActionHolder, LimitRequest limitProvider);

  void onFinish();
}
