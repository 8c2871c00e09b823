/*
 * Wraps a view's WindowId so two holders are equal when their WindowIds are equal, with hashCode
 * taken from the WindowId as well.
 */
package ixrarex.payment;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowId;

public class WindowTokenHolder implements WindowToken {
  @NonNull
  public final WindowId windowId;

  public WindowTokenHolder(@NonNull View view) {
    // The id is read once here and then kept.
    windowId = view.getWindowId();
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof WindowTokenHolder
        && (( WindowTokenHolder ) o).windowId.equals(windowId);
  }

  @Override
  public int hashCode() {
    return windowId.hashCode();
  }
}
