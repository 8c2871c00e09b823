/*
 * Abstract base whose only member reports a ContentKind source.
 */
package ixrarex.payment;

public abstract class ResultSource4 {
    public abstract ContentKind getSource();
}
