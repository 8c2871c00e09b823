/*
 * Carries a list of TransactionRequest3 items, a delay and ProcessingSettings; the constructor
 * copies each field from a Builder whose fields are set directly, keeping the same list reference.
 */
package ixrarex.payment;

import java.util.List;

public class ProcessingParams {

    public List<TransactionRequest3> items;

    public long delay;

    public ProcessingSettings settings;

    public ProcessingParams(Builder b) {
        this.delay = b.delay;
        this.settings = b.settings;
        this.items = b.items;
    }
    
    public static class Builder {

        public List<TransactionRequest3> items;
        public long delay;
        public ProcessingSettings settings;
    }

}
