/*
 * Extends the Lifecycle2 contract with a reset call and a call that shows text.
 */
package ixrarex.payment;

public interface StatusListener4 extends Lifecycle2 {
    void reset();

    void showText(String text);
}
