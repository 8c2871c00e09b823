/*
 * Stateless singleton action that passes the current active session to SessionRouter.navigate with
 * the flags true and false.
 */
package ixrarex.payment;

public final class HomeNavigationAction implements Action3
{
    public static final HomeNavigationAction INSTANCE = new HomeNavigationAction();

    @Override
    public final void execute()
    {
        SessionRouter.navigate(SessionHelper.activeSession, true, false);
    }
}
