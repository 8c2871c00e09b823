/*
 * Holder typed as an ActionMarker that only keeps the given HolderDelegate.
 */
package ixrarex.payment;

public class HolderWrapper implements ActionMarker {

    public final HolderDelegate delegate;

    public HolderWrapper(HolderDelegate delegate) {
        this.delegate = delegate;
    }
}
