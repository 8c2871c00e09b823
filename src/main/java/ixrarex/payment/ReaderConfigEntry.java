/*
 * An EmptyBase subclass with only a no-argument constructor and no state of its own.
 */
package ixrarex.payment;

public class ReaderConfigEntry extends EmptyBase {
    public ReaderConfigEntry() {
    }
}
