package ixrarex.payment;

import com.example.dmitry.roamlib.data.external.PaymentData;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The host's answer as a ROAM reader takes it: the issuer data the host sent as TLV (issuer
 * authentication data 91, scripts 71 and 72, response code 8A), with the response code added
 * when the host sent none: the reader's own answer when it gave one, else approved or declined by
 * the host's status.
 */
public class HostAnswerMapper {

    public PaymentData toPaymentData(AuthResponse response, HostAnswer answer) {
        Map<String, String> tags = parse(response.authCode);
        if (!tags.containsKey("8A")) {
            HostAnswer code = answer != null ? answer
                    : response.status == AuthStatus.COMPLETE ? HostAnswer.OnlineApproved : HostAnswer.OnlineDeclined;
            tags.put("8A", code.tlvValue);
        }
        PaymentData data = new PaymentData();
        data.setTlvTags(tags);
        return data;
    }

    /** Top-level tags of a hex TLV string; parsing stops at the first malformed element. */
    public static Map<String, String> parse(String tlv) {
        Map<String, String> tags = new LinkedHashMap<>();
        if (tlv == null || !tlv.matches("([0-9A-Fa-f]{2})*")) {
            return tags;
        }
        String hex = tlv.toUpperCase();
        int i = 0;
        while (i + 4 <= hex.length()) {
            int tagEnd = i + 2;
            // A first byte with all five low bits set is followed by a second tag byte.
            if ((Integer.parseInt(hex.substring(i, i + 2), 16) & 0x1F) == 0x1F) {
                tagEnd += 2;
            }
            if (tagEnd + 2 > hex.length()) {
                break;
            }
            int length = Integer.parseInt(hex.substring(tagEnd, tagEnd + 2), 16);
            int valueStart = tagEnd + 2;
            if (length > 0x81) {
                break;
            }
            if (length == 0x81 && valueStart + 2 <= hex.length()) {
                length = Integer.parseInt(hex.substring(valueStart, valueStart + 2), 16);
                valueStart += 2;
            }
            int valueEnd = valueStart + length * 2;
            if (valueEnd > hex.length()) {
                break;
            }
            tags.put(hex.substring(i, tagEnd), hex.substring(valueStart, valueEnd));
            i = valueEnd;
        }
        return tags;
    }
}
