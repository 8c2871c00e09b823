/*
 * Holds a registration session, a callback and the navigation router and printer fragment launcher
 * it is built with.
 */
package ixrarex.payment;

public class SessionController2 implements Marker14 {

    /**
     * Both mutable fields stay null until something assigns them.
     */
    public Runnable callback;
    public RegistrationData session;
    public final NavigationRouter dataSource;
    public final RegistrationPrinterPresenter.PrinterFragmentLauncher options;

    public SessionController2(NavigationRouter dataSource, RegistrationPrinterPresenter.PrinterFragmentLauncher options) {
        this.dataSource = dataSource;
        this.options = options;
    }
}
