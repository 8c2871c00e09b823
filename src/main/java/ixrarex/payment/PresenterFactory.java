package ixrarex.payment;

public class PresenterFactory implements CommandListener {
    /**
     * Both arguments are ignored; the instance keeps no state.
     */
    public PresenterFactory(final AbstractRoamHandler factory, final AbortInfo manager) {
    }

}
