/*
 * Three constants, IMMEDIATE, BOUNDARY and END, with no fields or logic.
 */
package ixrarex.payment;

public enum FlushMode {
    IMMEDIATE,

    BOUNDARY,

    END
}
