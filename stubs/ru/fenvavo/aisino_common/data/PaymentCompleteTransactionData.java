// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): the host's answer for the card's second cryptogram.
package ru.fenvavo.aisino_common.data;

import ru.fenvavo.aisino_common.emv.EmvParamDataExternal;
import ru.fenvavo.aisino_common.enums.HostResponse;

public class PaymentCompleteTransactionData {
    public final HostResponse hostResponse;
    /** The authorisation response code (tag 8A) as text, e.g. "00". */
    public final String authResponseCode;
    public final EmvParamDataExternal emvParams;
    public final String authorizationCode;
    public final String issuerAuthenticationData;
    /** Issuer scripts, tags 71/72 as TLV hex. */
    public final String script;

    PaymentCompleteTransactionData(Builder b) {
        hostResponse = b.hostResponse;
        authResponseCode = b.authResponseCode;
        emvParams = b.emvParams;
        authorizationCode = b.authorizationCode;
        issuerAuthenticationData = b.issuerAuthenticationData;
        script = b.script;
    }

    public static class Builder {
        private final HostResponse hostResponse;
        private final String authResponseCode;
        private final EmvParamDataExternal emvParams;
        private String authorizationCode;
        private String issuerAuthenticationData;
        private String script = "";

        public Builder(HostResponse hostResponse, String authResponseCode, EmvParamDataExternal emvParams) {
            this.hostResponse = hostResponse;
            this.authResponseCode = authResponseCode;
            this.emvParams = emvParams;
        }

        public Builder authorizationCode(String v) { authorizationCode = v; return this; }
        public Builder issuerAuthenticationData(String v) { issuerAuthenticationData = v; return this; }
        public Builder script(String v) { script = v; return this; }

        public PaymentCompleteTransactionData build() {
            return new PaymentCompleteTransactionData(this);
        }
    }
}
