/*
 * Verification-method results, each paired with a numeric code: codes 0 to 5, then 30 and 31.
 */
package ixrarex.payment;

public enum CvmResult2 {
    Fail(0),

    PlainPinPerformed(1),

    EncipherPinOnline(2),

    PlainPinAndSign(3),

    EncipherPinPerformed(4),

    EncipherPinAndSign(5),

    Sign(30),

    NoCvm(31);

    public int code;
    CvmResult2(int code) {
        this.code = code;
    }
}
