/*
 * A no-argument yes-or-no check; each implementation decides what it tests.
 */
package ixrarex.payment;

public interface Condition {

    boolean test();

}
