/*
 * Holds one SessionState, fixed at construction, as a single object.
 */
package ixrarex.payment;

public class SessionHolder3 {
    public final SessionState state;

    public SessionHolder3(SessionState sessionState) {
        this.state = sessionState;
    }
}
