/*
 * Immutable outcome of a cardholder verification step: whether it was approved, which method was
 * used and the condition it was checked under, with value equality over those three fields.
 */
package ixrarex.payment;

import java.util.Objects;

public class CvmOutcome {

    public final boolean approved;

    public final CvmMethod method;

    public final CvmTables.CvmCondition status;

    /**
     * Each constant carries its own numeric code, so reordering the constants does not change any
     * code.
     */
    public enum ResultStatus {
        Unknown(0),
        Fail(1),
        Success(2);

        public final int code;

        ResultStatus(int code) {
            this.code = code;
        }
    }

    // podStatus is accepted but not stored
    public CvmOutcome(boolean approved, CvmMethod method, CvmTables.CvmCondition condition, ResultStatus podStatus) {
        this.approved = approved;
        this.method = method;
        this.status = condition;
    }

    /**
     * Codes are fixed per constant; Fail uses 0 here while ResultStatus.Fail uses 1, so compare
     * codes only within one enum.
     */
    public enum CvmMethod {
        PlainPinPerformed(1),
        EncipherPinOnline(2),
        PlainPinAndSign(3),
        EncipherPinPerformed(4),
        EncipherPinAndSign(5),
        Sign(0x1E),
        NoCvm(0x1F),
        Unknown(0x3F),
        Rfu(-1),
        Fail(0);

        public final int code;

        CvmMethod(int code) {
            this.code = code;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CvmOutcome)) {
            return false;
        }

        CvmOutcome cv = (CvmOutcome) obj;

        if ((this.approved != cv.approved)
                || (this.method != cv.method)
                || (this.status != cv.status)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal outcomes always share a hash
        // code.
        return Objects.hash(approved, method, status);
    }

}
