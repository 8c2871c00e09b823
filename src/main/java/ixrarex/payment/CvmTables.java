package ixrarex.payment;

/**
 * The EMV codes of a CVM rule: the verification method (low six bits of the rule's first byte)
 * and the condition under which the rule applies (its second byte).
 */
public final class CvmTables {

    private CvmTables() {
    }

    public enum CvmMethodCode {
        Fail(0x00),
        PlainPinPerformed(0x01),
        EncipherPinOnline(0x02),
        PlainPinAndSign(0x03),
        EncipherPinPerformed(0x04),
        EncipherPinAndSign(0x05),
        Sign(0x1E),
        NoCvm(0x1F);

        public final int code;

        CvmMethodCode(int code) {
            this.code = code;
        }

        /**
         * The method of a rule's first byte; null for a code EMV does not define here.
         */
        public static CvmMethodCode fromByte(byte b) {
            int code = b & 0x3F;
            for (CvmMethodCode method : values()) {
                if (method.code == code) {
                    return method;
                }
            }
            return null;
        }
    }

    public enum CvmCondition {
        Always(0x00),
        UnattendedCash(0x01),
        NotCashOrManualOrCashback(0x02),
        TerminalSupportsCvm(0x03),
        ManualCash(0x04),
        PurchaseWithCashback(0x05),
        UnderX(0x06),
        OverX(0x07),
        UnderY(0x08),
        OverY(0x09),
        Unknown(-1);

        public final int code;

        CvmCondition(int code) {
            this.code = code;
        }

        /**
         * Codes EMV does not define read as Unknown.
         */
        public static CvmCondition fromByte(byte b) {
            int code = b & 0xFF;
            for (CvmCondition condition : values()) {
                if (condition.code == code) {
                    return condition;
                }
            }
            return Unknown;
        }
    }
}
