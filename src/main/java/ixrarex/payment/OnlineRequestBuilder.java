package ixrarex.payment;

import java.util.Map;

import ru.fenvavo.util.spirelib.api.dto.GoOnlineData;

/**
 * The host's answer as a Spire reader runs the card's second cryptogram with it: the response
 * code (8A), the issuer authentication data (91) and the scripts (71, then 72), from the issuer
 * data the host sent as TLV. Without an 8A from the host, the given answer or the host's status
 * decides it.
 */
public class OnlineRequestBuilder {
    public final CardOperationType transactionType;

    public OnlineRequestBuilder(CardOperationType transactionType) {
        this.transactionType = transactionType;
    }

    public GoOnlineData build(AuthResponse response, HostAnswer answer) {
        Map<String, String> tags = HostAnswerMapper.parse(response.authCode);
        String code = tags.get("8A");
        if (code == null) {
            HostAnswer host = answer != null ? answer
                    : response.status == AuthStatus.COMPLETE ? HostAnswer.OnlineApproved : HostAnswer.OnlineDeclined;
            code = host.tlvValue;
        }
        StringBuilder scripts = new StringBuilder();
        for (String tag : new String[]{"71", "72"}) {
            String script = tags.get(tag);
            if (script != null) {
                // A script over 127 bytes takes the long form of its length, 81 and one byte.
                scripts.append(tag).append(script.length() / 2 > 0x7F ? "81" : "").append(String.format("%02X", script.length() / 2)).append(script);
            }
        }
        GoOnlineData data = new GoOnlineData();
        data.setAuthorizationResponseCode(code);
        data.setIssuerAuthenticationData(tags.get("91"));
        data.setIssuerScripts(scripts.toString());
        return data;
    }
}
