package ixrarex.payment;

/**
 * The info API's request as the request manager sends it, carrying its body (no path or wire keys
 * for it in the tree, so the body goes as given).
 */
public class InfoApiRequest extends BaseMessage {
    public final InfoRequestBody body;

    public InfoApiRequest(InfoRequestBody body) {
        this.body = body;
    }
}
