/*
 * Empty Tagged implementation with no members of its own.
 */
package ixrarex.payment;

public class NoOpCallback implements Tagged {
}
