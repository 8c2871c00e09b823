package ixrarex.payment;

import java.util.List;

public class ReceiptData {

    public ReceiptHeader merchant;
    public List<ReceiptLine> items;

    /**
     * Stores the builder's references, so the items list is shared, not copied.
     */
    public ReceiptData(Builder b) {
        merchant = b.merchant;
        items = b.items;
    }

    public static class Builder{
        public ReceiptHeader merchant;
        public List<ReceiptLine> items;
    }
}
