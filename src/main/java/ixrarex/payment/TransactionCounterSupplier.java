package ixrarex.payment;

/**
 * The terminal's transaction sequence counter (tag 9F41) for the card results: each value is the
 * next count of the card context, as eight digits (the length TerminalTagsBuilder gives the tag).
 */
public final class TransactionCounterSupplier implements CounterSource {
    public final DefaultConfigProvider provider;

    public TransactionCounterSupplier(DefaultConfigProvider provider) {
        this.provider = provider;
    }

    @Override
    public String getValue() {
        // wraps within eight digits
        return String.format("%08d", provider.transactionCounter.incrementAndGet() % 100_000_000L);
    }
}
