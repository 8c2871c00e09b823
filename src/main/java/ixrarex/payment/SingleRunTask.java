/*
 * Runs an ErrorLogSender for the presenter and tag at most once across every SingleRunTask that
 * shares the same AtomicBoolean.
 */
package ixrarex.payment;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleRunTask implements Runnable {

    public final ExternalAppResultSender presenter;
    public final AtomicBoolean started;
    public final String tag;

    @Override
    public final void run() {
        ExternalAppResultSender presenter_ = this.presenter;
        AtomicBoolean started_ = this.started;
        String tag_ = this.tag;
        // A null presenter throws NullPointerException here, even if the task already ran.
        Objects.requireNonNull(presenter_);
        ErrorLogSender callback = new ErrorLogSender(presenter_, tag_);
        // getAndSet returns the old value atomically, so only the first caller sees false and runs
        // the sender, even across threads.
        if (!started_.getAndSet(true)) {
            callback.run();
        }

    }

    public SingleRunTask(ExternalAppResultSender presenter, AtomicBoolean started, String tag) {
        this.presenter = presenter;
        this.started = started;
        this.tag = tag;
    }
}
