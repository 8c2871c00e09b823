package ixrarex.payment;

/**
 * Where the next key goes while an amount with a fraction is typed: the integer part, the first
 * fraction digit, the following ones, or nowhere once the fraction is full. DecimalInputState
 * switches on the ordinal, so the order is fixed.
 */
public enum AmountInputStage {
    FIRST,
    SECOND,
    SECOND_NOT_COMPLETED,
    SECOND_COMPLETED
}
