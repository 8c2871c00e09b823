/*
 * Six log severities in ascending order from VERBOSE to ASSERT.
 */
package ixrarex.payment;

public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT;

    LogLevel() {

    }
}
