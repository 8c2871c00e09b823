/*
 * Decides whether a card's expiry date has passed. checkExpiry takes the raw date bytes from the
 * session's terminal data and turns them into hex text. It parses that text with the session's
 * date pattern and compares year, then month, with the session date, or with the current time when
 * that date is absent. It returns EXP_DATE for a past month and null otherwise, and wipes the
 * terminal data whenever it obtained some.
 */
package ixrarex.payment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ExpiryChecker {
    public final SessionHolder3 config;

    public ExpiryChecker(SessionState originalCard) {
        this.config = new SessionHolder3(originalCard);
    }

    public TerminalError checkExpiry() {
        TerminalInfo2 terminalInfo = TerminalInfo2.of(config.state.terminalData);
        // No check is made when terminal data is missing or when active is null or true.
        if (terminalInfo == null || config.state.active == null || config.state.active) {
            if (terminalInfo != null) {
                terminalInfo.wipe();
            }
            return null;
        }
        Date withToday = config.state.date;
        if (withToday == null) {
            withToday = new Date();
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(config.state.dateFormat.pattern, Locale.US);
            // two-digit years are read as 2000 onwards
            format.set2DigitYearStart(new Date(100, 0, 1));
            byte[] data = terminalInfo.getBytes();
            // upper-case hex text of the raw date bytes
            byte[] hex = new byte[data.length * 2];
            for (int i = 0; i < data.length; i++) {
                int high = (data[i] & 0xf0) >> 4 & 0xf;
                hex[i * 2] = (byte) (high > 9 ? high - 10 + 'A' : high + '0');
                int low = data[i] & 0xf;
                hex[i * 2 + 1] = (byte) (low > 9 ? low - 10 + 'A' : low + '0');
            }
            Date fromEMV = format.parse(new String(hex));
            Calendar exp = Calendar.getInstance();
            exp.setTime(fromEMV);
            Calendar today = Calendar.getInstance();
            today.setTime(withToday);
            // When compareYears reports 0 the months decide, so an expiry month before today's
            // gives a negative result and EXP_DATE; the current month itself still passes.
            if ((DialogUtils.compareYears(exp, today) != 0
                    ? DialogUtils.compareYears(exp, today)
                    : Integer.valueOf(exp.get(Calendar.MONTH)).compareTo(today.get(Calendar.MONTH))) < 0) {
                return TerminalError.EXP_DATE;
            }
            return null;
        } catch (ParseException ignored) {
            return null;
        } finally {
            terminalInfo.wipe();
        }
    }
}
