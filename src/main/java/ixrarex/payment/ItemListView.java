/*
 * View contract for a screen that lists items: it shows or clears them, reports errors and loading
 * status, shows tags and hides the keyboard.
 */
package ixrarex.payment;

import java.util.List;

public interface ItemListView<T extends Notification2> extends TransactionListener5<T>, ItemBase {
    void showItems(List<ListItem> inventory);

    void clearItems();

    void showError(String errorMessage);

    void showStatus(boolean loading, String message);

    void showTags(List<String> tags);


    void hideKeyboard();

}
