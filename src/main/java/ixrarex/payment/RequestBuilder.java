/*
 * Abstract builder whose putEntry and setTag return a builder, so calls can be chained.
 */
package ixrarex.payment;

public abstract class RequestBuilder {

    public abstract RequestBuilder putEntry(int i, BaseFragment value);

    public abstract RequestBuilder setTag(String tag);

    public abstract int size();
}
