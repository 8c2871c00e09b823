/*
 * Holds the parts of an address book entry read from a barcode and joins them into one display
 * text. The constructor stores each argument as given, and getDisplayResult passes the parts in a
 * fixed order to the inherited appendValue and appendValues helpers, which build up one shared
 * StringBuilder.
 */
package ixrarex.payment;

/**
 * An address book entry read from a barcode (see BizCardParser): names, phone numbers, e-mails,
 * addresses, company and title, each part left null when the card does not carry it.
 */
public final class BizCardResult extends ParsedResult {

    public final String[] names;
    public final String[] nicknames;
    public final String pronunciation;
    public final String[] phoneNumbers;
    public final String[] phoneTypes;
    public final String[] emails;
    public final String[] emailTypes;
    public final String instantMessenger;
    public final String note;
    public final String[] addresses;
    public final String[] addressTypes;
    public final String org;
    public final String birthday;
    public final String title;
    public final String[] urls;
    public final String[] geo;

    /**
     * Nothing here checks or copies an argument, so null passes through and the arrays stay shared
     * with the caller.
     */
    public BizCardResult(String[] names, String[] nicknames, String pronunciation, String[] phoneNumbers,
            String[] phoneTypes, String[] emails, String[] emailTypes, String instantMessenger, String note,
            String[] addresses, String[] addressTypes, String org, String birthday, String title,
            String[] urls, String[] geo) {
        // Fixes the result's type as ADDRESSBOOK in the base class.
        super(ParsedResultType.ADDRESSBOOK);
        this.names = names;
        this.nicknames = nicknames;
        this.pronunciation = pronunciation;
        this.phoneNumbers = phoneNumbers;
        this.phoneTypes = phoneTypes;
        this.emails = emails;
        this.emailTypes = emailTypes;
        this.instantMessenger = instantMessenger;
        this.note = note;
        this.addresses = addresses;
        this.addressTypes = addressTypes;
        this.org = org;
        this.birthday = birthday;
        this.title = title;
        this.urls = urls;
        this.geo = geo;
    }

    /**
     * The phone, e-mail and address types are stored but never written into the display text; only
     * the values themselves appear.
     */
    @Override
    public String getDisplayResult() {
        // One value a line, names first; absent parts add nothing.
        StringBuilder result = new StringBuilder(100);
        appendValues(names, result);
        appendValues(nicknames, result);
        appendValue(pronunciation, result);
        appendValue(title, result);
        appendValue(org, result);
        // Addresses come before phone numbers and e-mails, and the note is written last, after
        // geo.
        appendValues(addresses, result);
        appendValues(phoneNumbers, result);
        appendValues(emails, result);
        appendValue(instantMessenger, result);
        appendValues(urls, result);
        appendValue(birthday, result);
        appendValues(geo, result);
        appendValue(note, result);
        return result.toString();
    }
}
