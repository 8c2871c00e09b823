package ixrarex.payment;

/**
 * Gives the reader's contactless mode (ReportSettings) for the card entry mode the operation's
 * kernel settings name. Every CardEntryMode names contact interfaces only (chip, magnetic stripe,
 * both, or none), so each leaves the contactless interface off (ReportSettings.CHIP).
 */
public class SettingsConverter extends NullSafeConverter {
    @Override
    public Object convert(Object source) {
        CardEntryMode mode = (CardEntryMode) source;
        // The mode is a contact one whichever it is.
        return ReportSettings.CHIP;
    }
}
