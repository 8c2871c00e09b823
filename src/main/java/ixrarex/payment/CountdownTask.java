/*
 * Counts down a shared CountdownState once a minute and runs its finish action if the countdown is
 * still active when counting stops.
 */
package ixrarex.payment;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class CountdownTask
        implements Runnable {
    public final CountdownState state;

    @Override
    public final void run() {
        CountdownState countdown = state;
        Objects.requireNonNull(countdown);
        CountdownFinishAction finishAction = new CountdownFinishAction(countdown);
        try {
            // With remaining at 3 the loop sleeps at 2 and 1 and stops at 0, so two minutes pass;
            // clearing active stops it after the current sleep.
            while (countdown.remaining.decrementAndGet() > 0 && countdown.active.get()) {
                Thread.sleep(TimeUnit.MINUTES.toMillis(1L));
            }
        } catch (InterruptedException e) {
            Log2.warn("Countdown error: %s", e.getMessage());
        }
        // An interrupt also ends the wait, and the finish action still runs if active is set.
        if (countdown.active.get()) {
            finishAction.run();
        }
    }

    public CountdownTask(CountdownState countdown) {
        state = countdown;
    }
}
