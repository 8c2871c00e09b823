/*
 * Keeps a name, a tag list and the owning TransactionInfo in final fields, exactly as passed.
 */
package ixrarex.payment;

import java.util.List;

public class ResultPayload {
    public final String name;
    public final List<String> tags;

    public ResultPayload(String name, List<String> tags, TransactionInfo owner) {
        this.name = name;
        this.tags = tags;
        this.owner = owner;
    }

    public final TransactionInfo owner;
}
