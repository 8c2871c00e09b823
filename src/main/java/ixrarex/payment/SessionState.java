package ixrarex.payment;

import java.util.Date;

/**
 * What an expiry check reads about one card: the raw expiry field, the format its date is written
 * in, the reference date (null means now) and the active flag, which skips the check when null or
 * true (ExpiryChecker).
 */
public class SessionState {
    public final Date date;
    public final TerminalInfo2 terminalData;
    public final TagFormat dateFormat;
    public final Boolean active;

    public SessionState(Date date, TerminalInfo2 terminalData, TagFormat dateFormat, Boolean active) {
        this.date = date;
        this.terminalData = terminalData;
        this.dateFormat = dateFormat;
        this.active = active;
    }
}
