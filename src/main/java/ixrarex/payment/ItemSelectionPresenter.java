package ixrarex.payment;

/**
 * Drives a screen where the user picks items: attached while the screen shows, told of each item
 * the user selects or deselects.
 */
public interface ItemSelectionPresenter {

    void attach();

    void detach();

    void setSelected(SelectableItem item, boolean selected);
}
