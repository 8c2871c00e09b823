package ixrarex.payment;

/**
 * Accepts the brand managers (SessionController) that handle the given application id.
 */
public final class BrandKeyPredicate implements ValuePredicate {
    public final String aid;

    public BrandKeyPredicate(String aid) {
        this.aid = aid;
    }

    @Override
    public boolean test(Object manager) {
        return ((SessionController) manager).isAllowed(aid);
    }
}
