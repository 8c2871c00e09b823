package ixrarex.payment;

/**
 * A page of the main screen's pager, told when it comes into view and when it leaves.
 */
public interface MainPage {
    void setLoading(boolean hidden);

    void onPageHidden();
}
