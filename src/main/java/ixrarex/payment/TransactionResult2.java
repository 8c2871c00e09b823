package ixrarex.payment;

import java.util.Map;

public class TransactionResult2 {
    public final Map<EmvTag, String> tlvMap;
    public final CvmResult cvm;
    public final String pinToken;

    /**
     * ksn is not kept; toString always prints the same fixed ksn text instead.
     */
    public TransactionResult2(Map<EmvTag, String> tlvMap, String ksn, CvmResult cvm, String pinToken) {
        this.tlvMap = tlvMap;
        this.cvm = cvm;
        this.pinToken = pinToken;
    }

    @Override
    public String toString() {
        return "TransactionResultData{" +
                "tlvMap=" + tlvMap +
                ", ksn='" + "00000000000201000004" + '\'' +
                ", cvm=" + cvm +
                ", pinToken=" + pinToken +
                '}';
    }
}
