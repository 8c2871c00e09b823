/*
 * Checked exception that carries an int code next to its message.
 */
package ixrarex.payment;

public final class CodedException2 extends Exception {

    public final int code;
    public CodedException2(int code, String message) {
        super(message);
        this.code = code;
    }
}
