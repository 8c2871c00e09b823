/*
 * Copies an Aisino reader's result into the session's card data. The entry mode maps to the
 * session's card type, and the reader's tag map is rebuilt as a TLV string. Selected tags then
 * fill the track 2, PAN, expiry and EMV fields.
 */
package ixrarex.payment;

import java.util.Map;

import ru.fenvavo.aisino_common.data.CardReadResult;

/**
 * Puts what an Aisino reader read into the session's card data: the entry mode, the card's data
 * objects (PAN or track 2, expiry, application, cardholder name, verification results) and the
 * whole read as TLV.
 */
public class AisinoCardMapper {

    public void apply(CardData2 session, CardReadResult result) {
        if (result.entryMode != null) {
            switch (result.entryMode) {
                case CONTACT:
                    session.cardType = EntryMode.CONTACT_EMV;
                    break;
                case CONTACTLESS:
                    session.cardType = EntryMode.CONTACTLESS_EMV;
                    break;
                case MAGNETIC_STRIPE:
                    session.cardType = EntryMode.MAGNETIC_STRIPE;
                    break;
                default:
                    // Any reader mode other than contact, contactless or magnetic stripe is
                    // recorded as manual entry.
                    session.cardType = EntryMode.MANUAL;
            }
        }
        // With no tags, the card type set above is kept, but the TLV and every tag-based field are
        // left unchanged.
        if (result.tags == null) {
            return;
        }
        Map<String, String> tags = result.tags;
        StringBuilder tlv = new StringBuilder();
        for (Map.Entry<String, String> tag : tags.entrySet()) {
            String value = tag.getValue();
            if (value != null) {
                // The length byte is derived from the hex string: value "4761" has 4 characters,
                // giving 2 bytes and "02", so tag 5A is written as "5A024761". Null values are
                // skipped entirely.
                tlv.append(tag.getKey()).append(String.format("%02X", value.length() / 2)).append(value);
            }
        }
        session.tlv = tlv.toString();
        // Track 2, PAN and expiry are applied only when their tag is present, so missing tags
        // leave earlier values alone.
        if (tags.get("57") != null) {
            session.parseTrack2(tags.get("57"));
        }
        if (tags.get("5A") != null) {
            session.applyPan(tags.get("5A"));
        }
        if (tags.get("5F24") != null) {
            session.setExpiry(tags.get("5F24"));
        }
        // These fields are assigned unconditionally, so a tag missing from the map sets its field
        // to null.
        session.applicationId = tags.get("4F");
        session.applicationLabel = tags.get("50");
        session.cardholderName = tags.get("5F20");
        session.terminalCapabilities = tags.get("9F33");
        session.terminalVerificationResults = tags.get("95");
        session.transactionStatusInformation = tags.get("9B");
    }
}
