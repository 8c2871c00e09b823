package ixrarex.payment;

/**
 * Create, remove and update callbacks for mode sessions.
 */
public interface StateListener {

    ModeSession onCreate2(ModeSession.Callback entity);

    void onRemoved(ModeSession entity);

    void onUpdate(ModeSession entity);
}
