package ixrarex.payment;

import java.util.List;

/**
 * Request that carries the list of key types to fetch.
 */
public class TerminalKeysRequest extends ApiResult2 {

    public final List<KeyType> keys;

    public TerminalKeysRequest(AuthResult2 request, String mgrId, String tlsbId, List<KeyType> keys) {
        super(request, mgrId, tlsbId);
        this.keys = keys;
    }
}
