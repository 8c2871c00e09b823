/*
 * Holds one handler and passes each dispatched event number on to its onItemSelected.
 */
package ixrarex.payment;

public abstract class BaseHandlerHolder<T extends IndexedCallback> {

    public final T handler;

    public BaseHandlerHolder(T handler) {
        this.handler = handler;
    }

    public final void dispatch(int event) {
        handler.onItemSelected(event);
    }
}
