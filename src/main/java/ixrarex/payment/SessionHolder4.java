/*
 * Immutable holder for one MastercardProvider, exposed as the session field.
 */
package ixrarex.payment;

public final class SessionHolder4 {
    public final MastercardProvider session;

    public SessionHolder4(MastercardProvider provider) {
        this.session = provider;
    }
}
