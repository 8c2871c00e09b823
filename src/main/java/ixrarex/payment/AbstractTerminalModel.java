/*
 * Empty abstract base class with no members; subclasses inherit nothing beyond Object.
 */
package ixrarex.payment;

public abstract class AbstractTerminalModel {
}
