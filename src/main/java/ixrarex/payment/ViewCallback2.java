/*
 * Two callbacks for when the user accepts or dismisses a view.
 */
package ixrarex.payment;

public interface ViewCallback2 {
    void onAccept();
    void onDismiss();
}
