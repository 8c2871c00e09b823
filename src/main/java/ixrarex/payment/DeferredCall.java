/*
 * Captures every argument of one EventDispatcher.dispatch call so the call can run later from
 * run(). The fields are final and are passed on unchanged.
 */
package ixrarex.payment;

import android.os.Bundle;

public final class DeferredCall implements Runnable {

    public final EventDispatcher service;
    public final String tag;
    public final String text;
    public final long time;
    public final Bundle extras;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final String message;

    public DeferredCall(EventDispatcher service, String tag, String text, long time, Bundle extras, boolean firstFlag, boolean secondFlag, boolean thirdFlag, String message) {
        this.service = service;
        this.tag = tag;
        this.text = text;
        this.time = time;
        this.extras = extras;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.message = message;
    }

    @Override
    public final void run() {
        // The argument order must match dispatch's parameters; the three positional booleans are
        // easy to swap by mistake.
        service.dispatch(tag, text, time, extras, firstFlag, secondFlag, thirdFlag, message);
    }
}
