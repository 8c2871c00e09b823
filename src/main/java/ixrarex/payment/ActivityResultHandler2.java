/*
 * Forwards each activity result to DialogUtils.handleActivityResult. It passes the refund flow's
 * callback, read at delivery time rather than at construction, and TransactionMessage's
 * constructor as a factory.
 */
package ixrarex.payment;

import android.content.Intent;

public final class ActivityResultHandler2 implements ActivityResultListener {

  public final RefundFlow starter;

  public ActivityResultHandler2(final RefundFlow starter) {
    this.starter = starter;
  }

  @Override
  public final void onActivityResult(
      final int requestCode, final int resultCode, final Intent data) {
    final ActionCallback callback = starter.callback;

    DialogUtils.handleActivityResult(
        requestCode, resultCode, data, Strings.fromNullable(callback, callback), TransactionMessage::new);
  }
}
