/*
 * Turns a host AuthResponse into a map from EMV tag to value. The response status picks a
 * HostAnswer. When the response carries TLV text, that text is parsed into a HashMap and 8A is
 * filled in only if the host left it out. With no TLV text, a HostAnswerMap built from the answer
 * is returned instead.
 */
package ixrarex.payment;

import java.util.HashMap;
import java.util.Map;

/**
 * Получаем от хоста текст который должны сконвертировать в TLV
 * На вход получаем ответ от ядра который используем для формирования ответа,
 * остальную информацию парсим. Код ответа перекладываем в тег 8A
 */
public class HostResponseMapper<T> {
    public HostResponseMapper() {
    }

    public Map<String, String> mapResponse(AuthResponse response, HostAnswer approveType) {
        String tlv = response.tlv;
        HostAnswer hostAnswer;
        // This switch depends on the status enum's declaration order. Ordinals 1 and 4 approve, 0
        // declines, 3 is an offline decline, 2 depends on approveType, and any other ordinal
        // throws.
        switch (response.status.ordinal()) {

            case 1:
                hostAnswer = HostAnswer.OnlineApproved;
                break;
            case 0:
                hostAnswer = HostAnswer.OnlineDeclined;
                break;
            case 2: {

                // Only an approveType of UnableToGoOnlineApproved or OfflineApproved keeps the
                // approval. Any other value, null included, declines.
                if (approveType == HostAnswer.UnableToGoOnlineApproved || approveType == HostAnswer.OfflineApproved) {
                    hostAnswer = HostAnswer.UnableToGoOnlineApproved;
                } else {
                    hostAnswer = HostAnswer.UnableToGoOnlineDeclined;
                }
                break;
            }
            case 3:
                hostAnswer = HostAnswer.OfflineDeclined;
                break;
            case 4:
                hostAnswer = HostAnswer.OnlineApproved;
                break;
            default:
                throw new IllegalArgumentException("Impossible host answer result " + response.status);
        }

        Map<String, String> result;
        if (DialogUtils.hasContent(tlv)) {
            try {
                HashMap<String, String> parsed;
                if (tlv == null) {
                    parsed = null;
                } else {
                    parsed = new HashMap<>();
                    TlvCodec.parseInto(tlv, new MapPutListener(parsed));
                }
                result = RxPlugins.nonNullOrDefault(parsed, new HashMap<>());
            } catch (Exception e) {
                Log2.logError(e);
                result = new HashMap<>();
            }
            EmvTag responseCodeTag = EmvTag.AuthorizationResponseCode;
            if (result.get("8A") == null) {
                result.put("8A", hostAnswer.code);
            }
        } else {
            result = new HostAnswerMap(this, hostAnswer);
        }
        return result;
    }
}
