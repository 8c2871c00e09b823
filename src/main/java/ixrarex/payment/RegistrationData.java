package ixrarex.payment;

/**
 * What a printer registration run is started for; the registration session keeps it until the
 * run ends.
 */
public interface RegistrationData {
}
