/*
 * Reports a CheckableImageButton's checked state to accessibility services. After the default
 * delegate fills an event, the event gets the button's current checked flag. Node info is first
 * filled by the superclass, then marked checkable and given the same flag, so both paths report
 * the state at the moment they run.
 */
package ixrarex.payment;

import android.support.design.widget.CheckableImageButton;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public class CheckableAccessibilityDelegate extends AccessibilityDelegateBase {
   public final CheckableImageButton button;

   public CheckableAccessibilityDelegate(CheckableImageButton button) {
      this.button = button;
   }

   @Override
   public void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
      AccessibilityDelegateBase.DEFAULT_DELEGATE.onInitializeAccessibilityEvent(view, event);
      event.setChecked(this.button.isChecked());
   }

   @Override
   public void onInitializeAccessibilityNodeInfo(View view, NodeInfoCompat node) {
      super.onInitializeAccessibilityNodeInfo(view, node);
      node.info.setCheckable(true);
      boolean checked = this.button.isChecked();
      node.info.setChecked(checked);
   }
}
