package ixrarex.payment;

import java.util.List;

public class SessionHolder {
    public CurrencyFormatData activeSession;
    public List<CurrencyFormatData> sessions;

    /**
     * Reads the current session under this holder's monitor.
     */
    public synchronized CurrencyFormatData getSession() {
        return this.activeSession;
    }
}
