/*
 * Holds one StatusEvent, fixed when the wrapper is built.
 */
package ixrarex.payment;

public final class Wrapper2 {

    public final StatusEvent event;

    public Wrapper2(StatusEvent event) {
        this.event = event;
    }
}
