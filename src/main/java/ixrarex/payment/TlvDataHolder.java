/*
 * Wraps a map from EMV tag to string value; toString prints it as GetTlvData{tlvMap=...}.
 */
package ixrarex.payment;

import java.util.Map;

public class TlvDataHolder {
    public final Map<EmvTag, String> tlvMap;

    public TlvDataHolder(Map<EmvTag, String> tlvMap) {
        this.tlvMap = tlvMap;
    }

    @Override
    public String toString() {
        return Strings.newBuilder("GetTlvData{tlvMap=").append(tlvMap).append('}').toString();
    }
}
