package ixrarex.payment;

public interface MenuPresenter {
    void setMenu(MenuBuilder menu);

    /**
     * Implemented by views that show one MenuItemImpl, bound together with an int type.
     */
    interface MenuView {
        void bindItem(MenuItemImpl item, int type);

        MenuItemImpl getItemData();
    }
}
