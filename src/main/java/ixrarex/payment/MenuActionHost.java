package ixrarex.payment;

/**
 * One item of a MenuState. Items of one group share groupId; list adapters draw a divider where
 * it changes between neighbouring rows.
 */
public class MenuActionHost {
    public final int groupId;

    public MenuActionHost(int groupId) {
        this.groupId = groupId;
    }
}
