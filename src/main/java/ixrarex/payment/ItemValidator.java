package ixrarex.payment;

import java.util.List;

/**
 * Checks the items of the server's answer before an external application's operation goes on
 * (OnlineResponseCallback): every item must be there with its id. No items is nothing to refuse.
 */
public class ItemValidator {

    public boolean validate(List<StoredItem> items) {
        if (items == null) {
            return true;
        }
        for (StoredItem item : items) {
            if (item == null || item.id == null) {
                return false;
            }
        }
        return true;
    }
}
