/*
 * Converts card data from two reader sources into the app's CardData. toCardData copies a
 * session's fields one by one and maps its two enums by constant name. toTransactionData walks a
 * tag-to-value map, appends each usable entry to a hex TLV string and, for a few known parameters,
 * also fills the matching CardData field. Both return null for null input and otherwise a new
 * CardData.
 */
package ixrarex.payment;

import com.example.dmitry.roamlib.external.enums.Parameter;

import java.util.Map;

/**
 * Turns what a reader read into the card data the app takes: a reader's session card data, or
 * the tag values a ROAM reader returns (sent on as TLV, the known ones also read into fields).
 */
public class SessionResultMapper {

    public CardData toCardData(CardData2 session) {
        if (session == null) {
            return null;
        }
        CardData cardData = new CardData();
        cardData.rawPan = session.rawPan;
        cardData.serviceCode = session.serviceCode;
        cardData.tlv = session.tlv;
        cardData.maskedPan = session.maskedPan;
        cardData.last4 = session.last4;
        cardData.expiryDate = session.expiryDate;
        cardData.expiryMonthYear = session.expiryMonthYear;
        cardData.brand = session.brand;
        // Both brand and paymentSystem are set from the session's brand.
        cardData.paymentSystem = session.brand;
        cardData.trackLen = session.trackLen;
        cardData.terminalCapabilities = session.terminalCapabilities;
        cardData.terminalVerificationResults = session.terminalVerificationResults;
        cardData.transactionStatusInformation = session.transactionStatusInformation;
        cardData.applicationID = session.applicationId;
        cardData.applicationLabel = session.applicationLabel;
        cardData.terminalID = session.terminalId;
        cardData.pinData = session.pinData;
        cardData.pinToken = session.pinToken;
        cardData.pinKsn = session.ksn;
        cardData.sca = session.sca;
        cardData.fallback = session.fallback;
        cardData.availableOfflineSpendingAmount = session.availableOfflineSpendingAmount;
        cardData.authorizationResponseCode = session.authorizationResponseCode;
        cardData.kernelVerificationResult = session.kernelVerificationResult;
        cardData.cdaResult = session.cdaResult;
        // Mapped by constant name: valueOf throws IllegalArgumentException if CvmType2 has no
        // constant of that name, and a null outcomeCvm leaves the field untouched.
        if (session.outcomeCvm != null) {
            cardData.outcomeCvm = CvmType2.valueOf(session.outcomeCvm.name());
        }
        // Only the five listed names are mapped by name, and any other constant becomes UNKNOWN; a
        // null cardType leaves the field as a new CardData has it.
        if (session.cardType != null) {
            switch (session.cardType) {
                case CONTACT_EMV:
                case MAGNETIC_STRIPE:
                case CONTACTLESS_EMV:
                case CONTACTLESS_TRACK:
                case MANUAL:
                    cardData.cardType = CardMethod.valueOf(session.cardType.name());
                    break;
                default:
                    cardData.cardType = CardMethod.UNKNOWN;
            }
        }
        return cardData;
    }

    /** Null when the reader returned nothing. */
    public CardData toTransactionData(Map<Parameter, Object> parameters) {
        if (parameters == null) {
            return null;
        }
        CardData cardData = new CardData();
        StringBuilder tlv = new StringBuilder();
        // Entries are visited in the map's iteration order, so the tags in the TLV string follow
        // that order.
        for (Map.Entry<Parameter, Object> entry : parameters.entrySet()) {
            Object value = entry.getValue();
            String tag = entry.getKey().tag;
            // An entry with no tag or no value adds nothing, either to the TLV or to any field.
            if (tag == null || value == null) {
                continue;
            }
            String hex = value.toString();
            // TLV: tag, one length byte (the value's byte count), value; all hex.
            tlv.append(tag).append(String.format("%02X", hex.length() / 2)).append(hex);
            // Besides going into the TLV, eight known parameters also fill a field: the first
            // three go through CardData's own parsing methods, and the rest store the hex string
            // as it is.
            switch (entry.getKey()) {
                case Track2EquivalentData:
                    cardData.parseTrack2(hex);
                    break;
                case PAN:
                    cardData.applyPan(hex);
                    break;
                case ExpirationDate:
                    cardData.setExpiry(hex);
                    break;
                case ApplicationIdentifier:
                    cardData.applicationID = hex;
                    break;
                case ApplicationLabel:
                    cardData.applicationLabel = hex;
                    break;
                case TerminalCapabilities:
                    cardData.terminalCapabilities = hex;
                    break;
                case TerminalVerificationResults:
                    cardData.terminalVerificationResults = hex;
                    break;
                case AuthorizationResponseCode:
                    cardData.authorizationResponseCode = hex;
                    break;
                default:
                    break;
            }
        }
        // tlv is set even when no entry was appended.
        cardData.tlv = tlv.toString();
        return cardData;
    }
}
