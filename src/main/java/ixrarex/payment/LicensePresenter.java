package ixrarex.payment;

/**
 * The licence screen's presenter: its host activity, its view and the page it shows.
 */
public class LicensePresenter {
    public final ActivityContext host;
    public final LicenseView view;
    /** The screen the cancel button's click goes to (ClickForwarder); the same as view. */
    public final LicenseView target;
    /** The licence page, passed to the fragment under "HtmlPage". */
    public final String name;

    public LicensePresenter(ActivityContext host, LicenseView view, String name) {
        this.host = host;
        this.view = view;
        this.target = view;
        this.name = name;
    }

    /** The cancel button: the agreement is declined and the app's screens close. */
    public static void dispatch(LicenseView view) {
        ((LicenseFragment) view).getHostActivity().finishAffinity();
    }
}
