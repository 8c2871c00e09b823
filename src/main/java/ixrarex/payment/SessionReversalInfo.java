package ixrarex.payment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The reversal info of an operation as its session holds it: the reversal fields of the
 * TransactionData5 that the reversal's result brought (ResultHandler fills them from the server's
 * ReversalInfo), copied when it is made, so clearing the session later leaves it as it was.
 */
public class SessionReversalInfo extends ReversalInfo {

    public final Boolean reversible;
    public final Boolean autoReversible;
    public final Integer reversalAvailabilityLimit;
    public final Date reversalAvailabilityStartingPoint;
    public final String reversalAvailabilityStartingPointGMT;

    public SessionReversalInfo(TransactionData5 session) {
        this.reversible = session.reversible;
        this.autoReversible = session.autoReversible;
        this.reversalAvailabilityLimit = session.reversalAvailabilityLimit;
        this.reversalAvailabilityStartingPoint = session.reversalAvailabilityStartingPoint;
        this.reversalAvailabilityStartingPointGMT = session.reversalAvailabilityStartingPointGMT;
    }

    @Override
    public Boolean getReversible() {
        return reversible;
    }

    @Override
    public Boolean getAutoReversible() {
        return autoReversible;
    }

    @Override
    public Integer getReversalAvailabilityLimit() {
        return reversalAvailabilityLimit;
    }

    /**
     * The starting point in the form the server sends it (dd.MM.yy HH:mm:ss in its GMT offset, as
     * FormattedDateCallable reads it back), or null when the session has none.
     */
    @Override
    public String getReversalAvailabilityStartingPoint() {
        if (reversalAvailabilityStartingPoint == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yy HH:mm:ss", Locale.ENGLISH);
        String offset = reversalAvailabilityStartingPointGMT != null ? reversalAvailabilityStartingPointGMT : "";
        format.setTimeZone(TimeZone.getTimeZone("GMT" + offset));
        return format.format(reversalAvailabilityStartingPoint);
    }

    @Override
    public String getReversalAvailabilityStartingPointGMT() {
        return reversalAvailabilityStartingPointGMT;
    }
}
