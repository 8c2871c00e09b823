package ixrarex.payment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The server's key list answer as KeysResponseHandler passes it on: a TerminalKeysRequest with the
 * status, the server's code and message, and the type of each received key (null when no keys
 * came or the list was rejected).
 */
public class KeysResult extends TerminalKeysRequest {

    public KeysResult(AuthResult2 status, String message, String code, Collection<KeyInfo> keys) {
        super(status, code, message, keyTypes(keys));
    }

    private static List<KeyType> keyTypes(Collection<KeyInfo> keys) {
        if (keys == null) {
            return null;
        }
        List<KeyType> types = new ArrayList<>();
        for (KeyInfo key : keys) {
            types.add(key.getKeyType());
        }
        return types;
    }
}
