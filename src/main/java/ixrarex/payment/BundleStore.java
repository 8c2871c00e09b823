/*
 * Abstract contract for keeping fragments in a Bundle under a key, restoring them, and reading
 * them by position.
 */
package ixrarex.payment;

import android.os.Bundle;

public abstract class BundleStore {

    public abstract void saveEntry(Bundle bundle, String key, BaseFragment fragment);

    public abstract void clearEntries();

    public abstract BaseFragment restoreEntry(Bundle bundle, String key);

    public abstract BaseFragment getEntry(int position);

    public abstract boolean isEmpty();

    public abstract int size();

}
