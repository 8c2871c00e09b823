/*
 * Callbacks for an ActionModeHost starting, finishing and being updated.
 */
package ixrarex.payment;

public interface StateListener {

    ActionModeHost onStartingActionMode(ActionModeHost.Config entity);

    void onActionModeFinished(ActionModeHost entity);

    void onUpdate(ActionModeHost entity);
}
