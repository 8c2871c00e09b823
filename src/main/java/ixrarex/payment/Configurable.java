/*
 * Joins SelfTyped and CodeSource into one interface that declares no methods.
 */
package ixrarex.payment;

public interface Configurable<Code, Self> extends SelfTyped<Self>, CodeSource<Code> {
}
