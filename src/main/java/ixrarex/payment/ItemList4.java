/*
 * Serializable holder of an ApplicationId list whose equality and hash code depend only on that
 * list. A null list counts as a value in its own right.
 */
package ixrarex.payment;

import java.io.Serializable;
import java.util.List;

public class ItemList4 implements Serializable {
    public List<ApplicationId> items;

    public ItemList4() {
        items = null;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ItemList4)) return false;
        ItemList4 that = (ItemList4) other;
        if (this.items != null) {
            return this.items.equals(that.items);
        }
        return that.items == null;
    }

    public int hashCode() {
        // A null list hashes to 0, which stays consistent with equals, where two null lists
        // compare equal.
        int result = 0;
        if (this.items != null) {
            result = this.items.hashCode();
        }
        return result;
    }
}
