package ixrarex.payment;

/**
 * The support phone number that the call buttons dial, set from the app's resources at start.
 */
public final class PhoneNumberHolder {
    public static String phoneNumber;

    private PhoneNumberHolder() {
    }
}
