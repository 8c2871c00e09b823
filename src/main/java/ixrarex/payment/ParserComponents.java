/*
 * Serializable value holding card parsing settings: TAC components, terminal capabilities for sale
 * and for refund, the entry mode and the last card digits. It is filled from a Builder whose
 * public fields are assigned directly.
 */
package ixrarex.payment;

import java.io.Serializable;

public class ParserComponents implements Serializable {

    public final TacsComponents tacsComponents;
    public final String terminalCapabilities;
    public final String terminalCapabilitiesForRefund;
    public final EntryMode cardTransType;
    public final String lastForDigitsCardNumber;

    /**
     * Copies the builder's fields as they stand, so any field left unset stays null.
     */
    public ParserComponents(Builder builder) {
        tacsComponents                = builder.tacsComponents;
        terminalCapabilities          = builder.terminalCapabilities;
        terminalCapabilitiesForRefund = builder.terminalCapabilitiesForRefund;
        cardTransType                 = builder.cardTransType;
        lastForDigitsCardNumber       = builder.lastForDigitsCardNumber;
    }

    public static class Builder {

        public TacsComponents tacsComponents;
        public String terminalCapabilities;
        public String terminalCapabilitiesForRefund;
        public EntryMode cardTransType;
        public String lastForDigitsCardNumber;


    }

    @Override
    public String toString() {

        StringBuilder sb = Strings.newBuilder("ParserComponents{");
        sb.append("tacsComponents=").append(tacsComponents);
        // No field backs limit, so it always prints null; the same holds for t9f1d on the next
        // lines.
        sb.append(", limit=").append((Object) null);
        sb.append(", t9f1d='");
        // Each appendChar call receives the current value, the quote character and the label of
        // the next entry, as its arguments show.
        Strings.appendChar(sb, null, '\'', ", terminalCapabilities='");
        Strings.appendChar(sb, terminalCapabilities, '\'', ", terminalCapabilitiesForRefund='");
        Strings.appendChar(sb, terminalCapabilitiesForRefund, '\'', ", cardTransType='");
        sb.append(cardTransType).append('\'');
        sb.append(", lastForDigitsCardNumber='").append(lastForDigitsCardNumber).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
