/*
 * Base for handlers given a call and its raw HTTP response.
 */
package ixrarex.payment;

public abstract class ResultCallback3 {
    public abstract void perform(Call<?> exchange, RawHttpResponse response);
}
