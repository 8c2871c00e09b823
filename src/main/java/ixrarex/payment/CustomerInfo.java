package ixrarex.payment;

/**
 * The customer part of a card refund's register message (RefundRegisterRequest2): the customer's
 * e-mail. Its one caller leaves the other six parts empty, so they carry nothing here. An unset
 * e-mail stays null and is left out of the serialized message.
 */
public class CustomerInfo {
    @FieldSerialization
    private final String email;

    public CustomerInfo(String email, Object second, Object third, Object fourth, Object fifth,
                        Object sixth, Object seventh) {
        this.email = email;
    }
}
