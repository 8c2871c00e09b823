/*
 * Callback that receives a single event whose type is bounded by Event.
 */
package ixrarex.payment;

public interface EventListener3<T extends Event> {
    void onEvent(T t);
}
