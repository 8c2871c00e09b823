package ixrarex.payment;

import java.util.List;

/**
 * Request that carries the list of key types to fetch.
 */
public class TerminalKeysRequest extends ApiResult2 {

    public final List<KeyType> keys;

    /**
     * The result's status, server code and message under the names KeyLoadCallback2 reads: the
     * same as source, errorCode and dataCode.
     */
    public final AuthResult2 status;
    public final String resultCode;
    public final String description;

    public TerminalKeysRequest(AuthResult2 request, String mgrId, String tlsbId, List<KeyType> keys) {
        super(request, mgrId, tlsbId);
        this.keys = keys;
        this.status = request;
        this.resultCode = mgrId;
        this.description = tlsbId;
    }
}
