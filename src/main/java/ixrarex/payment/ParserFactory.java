package ixrarex.payment;

/**
 * Turns the reader parameters the kernel configuration gives for loading a card or for reading
 * its status (TransactionResponse2.Details) into the four Settings2 limits, in the same order; an
 * absent value stays null, and absent details give null.
 */
public class ParserFactory {

    public Settings2.Limits map(TransactionResponse2.Details details) {
        if (details == null) {
            return null;
        }
        Settings2.Limits.LimitsBuilder builder = new Settings2.Limits.LimitsBuilder();
        builder.first = toText(details.powerOnQC);
        builder.second = toText(details.extendedOn);
        builder.third = toText(details.timeoutQC);
        builder.fourth = toText(details.extendedOff);
        return builder.build();
    }

    public static String toText(Integer value) {
        return value != null ? String.valueOf(value) : null;
    }
}
