/*
 * An event listener that is also told the id of a selected item.
 */
package ixrarex.payment;

public interface IndexedCallback<T extends Event> extends EventListener3<T> {
    void onItemSelected(int id);
}
