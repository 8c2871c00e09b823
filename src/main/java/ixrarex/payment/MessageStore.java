package ixrarex.payment;

public class MessageStore implements MessageSource {

    /**
     * One MutableValue created with the store and never reassigned.
     */
    public final MutableValue<String> messages = new MutableValue<>();
}
