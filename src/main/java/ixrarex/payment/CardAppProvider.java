/*
 * Abstract source of a KeyOperation2; each subclass decides how getLoader supplies it.
 */
package ixrarex.payment;

public abstract class CardAppProvider {
    public abstract KeyOperation2 getLoader();
}
