package ixrarex.payment;

/**
 * The screen on which the device's security check runs; its dialogs open over the fragment's host.
 */
public class SecurityCheckScreen {
    public final BaseFragment fragment;

    public SecurityCheckScreen(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
