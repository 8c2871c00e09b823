package ixrarex.payment;

/**
 * The rule that a contact EMV read fails when the terminal does not accept chip cards.
 * ErrorResolver applies it inline.
 */
public class ChipAcceptanceChecker {
}
