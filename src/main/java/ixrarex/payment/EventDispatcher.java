package ixrarex.payment;

/**
 * The application's result dispatcher: the screen shown last registers itself as its listener.
 */
public class EventDispatcher {

    public ActivityContext listener;
}
