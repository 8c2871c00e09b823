package ixrarex.payment;

public class PresenterFactory implements Creator {
    /**
     * Both arguments are ignored; the instance keeps no state.
     */
    public PresenterFactory(final AbstractRoamHandler factory, final AbortInfo manager) {
    }

}
