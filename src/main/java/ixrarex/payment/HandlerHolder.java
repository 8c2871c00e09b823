/*
 * Holds a reassignable reference to a Tagged handler.
 */
package ixrarex.payment;

public class HandlerHolder {

    public Tagged handler;

    public HandlerHolder(Tagged handler) {
        this.handler = handler;
    }

}
