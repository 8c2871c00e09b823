package ixrarex.payment;

/**
 * Where a set of operation rights comes from: OPERATION is the access section of the terminal
 * configuration.
 */
public enum RightsSource {
    OPERATION
}
