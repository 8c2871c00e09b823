package ixrarex.payment;

public interface MenuPresenter {
    void setMenu(MenuState menu);

    /**
     * Implemented by views that show one MenuActionHost, bound together with an int type.
     */
    interface MenuView {
        void bindItem(MenuActionHost item, int type);

        MenuActionHost getItemData();
    }
}
