/*
 * Value holder for a card transaction's outcome: EMV tag values keyed by EmvTag, plus ksn, a CVM
 * result and pinToken, all in public final fields.
 */
package ixrarex.payment;

import java.util.Map;

public class TransactionResult2 {
    public final Map<EmvTag, String> tlvMap;
    public final String ksn;
    public final CvmResult cvm;
    public final String pinToken;

    /**
     * ksn is kept and printed by toString.
     */
    public TransactionResult2(Map<EmvTag, String> tlvMap, String ksn, CvmResult cvm, String pinToken) {
        this.tlvMap = tlvMap;
        this.ksn = ksn;
        this.cvm = cvm;
        this.pinToken = pinToken;
    }

    /**
     * The output is labelled TransactionResultData rather than the class name, and the map prints
     * through its own toString.
     */
    @Override
    public String toString() {
        return "TransactionResultData{" +
                "tlvMap=" + tlvMap +
                ", ksn='" + ksn + '\'' +
                ", cvm=" + cvm +
                ", pinToken=" + pinToken +
                '}';
    }
}
