package ixrarex.payment;

/**
 * Where a set of operation rights comes from: OPERATION is the access section of the terminal
 * configuration, TEST_CONNECTION the server's answer to a connection test (ResponseHandler2).
 */
public enum RightsSource {
    OPERATION,
    TEST_CONNECTION
}
