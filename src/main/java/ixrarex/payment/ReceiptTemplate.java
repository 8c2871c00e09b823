package ixrarex.payment;

import java.util.List;

public class ReceiptTemplate {

    public ReceiptHeader header;
    public List<TransactionType2> lines;

    /**
     * Stores the builder's references, so the lines list is shared, not copied.
     */
    public ReceiptTemplate(Builder b) {
        header = b.header;
        lines = b.lines;
    }

    public static class Builder{
        public ReceiptHeader header;
        public List<TransactionType2> lines;
    }
}
