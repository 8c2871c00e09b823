package ixrarex.payment;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/**
 * Accessibility delegate whose default behaviour is the platform's own; subclasses add to it.
 */
public class AccessibilityDelegateBase {

    public static final View.AccessibilityDelegate DEFAULT_DELEGATE = new View.AccessibilityDelegate();

    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        DEFAULT_DELEGATE.onInitializeAccessibilityEvent(host, event);
    }

    public void onInitializeAccessibilityNodeInfo(View host, NodeInfoCompat node) {
        DEFAULT_DELEGATE.onInitializeAccessibilityNodeInfo(host, node.info);
    }
}
