/*
 * Ends an activity with the result it is handed: onActivityResult copies the result code and data
 * intent to the held activity with setResult and then finishes it, so whatever started that
 * activity receives the same outcome.
 */
package ixrarex.payment;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Objects;

public final class ActivityFinishListener implements ActivityResultListener {
  @NonNull
  public final ActivityResultSender navigator;
  @NonNull
  public final ActivityContext activity;

  @Override
  public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    ActivityResultSender navigator = this.navigator;
    Activity activity = this.activity;
    // The navigator is not used further; this only throws NullPointerException before the result
    // is set if it was built null.
    Objects.requireNonNull(navigator);
    activity.setResult(resultCode, data);
    activity.finish();
  }

  public ActivityFinishListener(@NonNull ActivityResultSender navigator, @NonNull ActivityContext activity) {
    this.navigator = navigator;
    this.activity = activity;
  }
}
