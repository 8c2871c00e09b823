package ixrarex.payment;

/**
 * The details part of the host's authorisation answer, as AuthDetailsConverter reads it from the
 * answer's DTO; AuthResponse carries it to the card reader as it came.
 */
public class AuthDetails {
}
