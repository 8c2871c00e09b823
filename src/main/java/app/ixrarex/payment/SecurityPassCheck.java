package app.ixrarex.payment;

/**
 * The check for a known payment device, or for a build whose configuration turns the check off:
 * such a device always passes.
 */
public final class SecurityPassCheck implements SecurityCheck {

    @Override
    public boolean check() {
        return true;
    }
}
