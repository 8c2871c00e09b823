package ixrarex.payment;

/**
 * The extras part of the host's authorisation answer, as AuthExtrasConverter reads it from the
 * answer's DTO; AuthResponse carries it to the card reader as it came.
 */
public class AuthExtras {
}
