package app.ixrarex.payment;

import ixrarex.payment.AppBase;
import ixrarex.payment.RootDetector;

/**
 * The check for any other device: it fails on a rooted device.
 */
public final class SecurityBrokenCheck implements SecurityCheck {

    @Override
    public boolean check() {
        return !new RootDetector(AppBase.instance).test();
    }
}
