package ixrarex.payment;

/**
 * Has no members or behaviour of its own.
 */
public class ConfigDefaults {
}
