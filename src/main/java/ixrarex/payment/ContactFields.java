/*
 * Lists field keys for three phones, three phone types and three emails; the same index pairs a
 * phone with its type.
 */
package ixrarex.payment;

public final class ContactFields {
    public static final String[] PHONES = {"phone", "secondary_phone", "tertiary_phone"};
    public static final String[] PHONE_TYPES = {"phone_type", "secondary_phone_type", "tertiary_phone_type"};
    public static final String[] EMAILS = {"email", "secondary_email", "tertiary_email"};
}
