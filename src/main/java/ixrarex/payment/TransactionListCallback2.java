/*
 * Turns a request result into a TerminalKeysRequest and hands it to the handler's onKeysResult. On
 * SUCCESSFUL, the key types of the held items go along in list order; on any other status, the key
 * list is null. Status, code and message are copied from the request in both cases.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

public class TransactionListCallback2 extends BaseHandlerHolder<OvCallback>
        implements ResultEmitter<BaseRequest<ResultPayload>> {

    public final List<KeyData2> items;

    @Override
    public void onResult(BaseRequest<ResultPayload> request) {
        final AuthResult2 resultCode = request.status;
        final OvCallback handler = this.handler;
        final TerminalKeysRequest event;
        if (resultCode == AuthResult2.SUCCESSFUL) {

            List<KeyData2> items = this.items;
            List<KeyType> keys = new ArrayList<>();
            // One key type per item, in order: items with key types A and B give [A, B], and an
            // empty items list gives an empty, non-null list.
            for (KeyData2 item : items) keys.add(item.keyType);
            event = new TerminalKeysRequest(resultCode,
                    request.code, request.message, keys);
        } else event = new TerminalKeysRequest(resultCode,
                request.code, request.message, null);

        handler.onKeysResult(event);
    }

    public TransactionListCallback2(OvCallback handler, List<KeyData2> items) {
        super(handler);
        this.items = items;
    }
}
