/*
 * Listener4 whose onEvent ignores every event; callers share the single INSTANCE.
 */
package ixrarex.payment;

public final class NoOpListener implements Listener4 {
  public static final NoOpListener INSTANCE = new NoOpListener();

  @Override
  public final void onEvent(final Event2 navigationRequest) {}
}
