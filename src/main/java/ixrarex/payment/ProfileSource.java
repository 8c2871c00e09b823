/*
 * Abstract source whose subclasses supply a KeyOperation2 through getProfile.
 */
package ixrarex.payment;

public abstract class ProfileSource
{
    public abstract KeyOperation2 getProfile();
}
