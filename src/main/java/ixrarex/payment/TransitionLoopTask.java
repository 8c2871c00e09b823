/*
 * Animates a list of TransitionDrawables one at a time. Each run starts or reverses the current
 * item's transition over 1200 ms, then posts a fresh task 1200 ms later, so forward and reverse
 * alternate. Each reverse counts one step, and after repeatCount steps the next item takes over.
 */
package ixrarex.payment;

import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;

public class TransitionLoopTask implements Runnable {
    public final ItemList2 owner;
    public final TransactionPhase state;
    public final int step;
    public final int index;

    public TransitionLoopTask(final ItemList2 owner, final TransactionPhase state, final int step, final int index) {
        this.owner = owner;
        this.state = state;
        this.step = step;
        this.index = index;
    }

    @Override
    public void run() {
        final TransactionPhase state = this.state;
        int step = this.step;
        int n = this.index;
        final TransitionDrawable drawable = this.owner.items.get(n).drawable;
        final int repeatCount = this.owner.items.get(n).repeatCount;
        TransactionPhase next = TransactionPhase.START_TRANSACTION;
        if (state == next) {
            drawable.startTransition(1200);
            next = TransactionPhase.REVERSE_TRANSACTION;
        } else {
            drawable.reverseTransition(1200);
            ++step;
            // after the item's repeats, move on to the next item, wrapping around
            if (step == repeatCount) {
                ++n;
                if (n == this.owner.items.size()) {
                    n = 0;
                }
                step = 0;
            }
        }
        // next only ever holds START_TRANSACTION or REVERSE_TRANSACTION, so every run posts
        // another task.
        if (next != TransactionPhase.STOP_TRANSACTION) {
            new Handler().postDelayed(new TransitionLoopTask(this.owner, next, step, n), 1200L);
        }
    }
}
