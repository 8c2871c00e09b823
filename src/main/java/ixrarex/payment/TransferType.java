/*
 * Two transfer kinds, each with an integer code: INCOMING is 1 and WITHDRAWAL is 3.
 */
package ixrarex.payment;

public enum TransferType {

    INCOMING(1),
    WITHDRAWAL(3);

    public int code;

    TransferType(int code) {
        this.code = code;
    }
}
