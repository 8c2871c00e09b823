package ixrarex.payment;

/**
 * A counter value as the card's tag values hold it (digits).
 */
public interface CounterSource {
    String getValue();
}
