/*
 * A BaseScreen that carries a StompClient, an index and a CountDownLatch, all fixed at
 * construction.
 */
package ixrarex.payment;

import java.util.concurrent.CountDownLatch;

public class LatchedTask extends BaseScreen {
    public final StompClient owner;
    public final int index;
    public final CountDownLatch latch;

    public LatchedTask(final StompClient owner, final int index, final CountDownLatch latch) {
        this.owner = owner;
        this.index = index;
        this.latch = latch;
    }
}
