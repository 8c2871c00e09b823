package ixrarex.payment;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Wraps the platform's accessibility node info.
 */
public class NodeInfoCompat {

    public final AccessibilityNodeInfo info;

    public NodeInfoCompat(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
