/*
 * Empty abstract base type that declares no members.
 */
package ixrarex.payment;

public abstract class BaseScreen {}
