/*
 * A WritableMessage that can produce a copy of itself through copy().
 */
package ixrarex.payment;

public interface CloneableMessage extends WritableMessage, Cloneable {
    CloneableMessage copy();
}
