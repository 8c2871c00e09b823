/*
 * Defers parsing of a ReversalInfo's reversal availability start, together with its GMT value, to
 * call time as a Callable.
 */
package ixrarex.payment;

import java.text.ParseException;
import java.util.concurrent.Callable;

public final class FormattedDateCallable implements Callable {
    public final ReversalInfo reversalInfo;

    public FormattedDateCallable(ReversalInfo reversalInfo) {
        this.reversalInfo = reversalInfo;
    }

    @Override
    public final Object call() throws ParseException {
        return DialogUtils.parseGmtDate(this.reversalInfo.getReversalAvailabilityStartingPoint(), this.reversalInfo.getReversalAvailabilityStartingPointGMT(), "dd.MM.yy HH:mm:ss");
    }
}
