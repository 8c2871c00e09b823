package ixrarex.payment;

/**
 * Parameters of a reader-only operation (report, status or reader payment): no goods and no
 * delay unless the builder sets them.
 */
public class CardReaderConfig extends ProcessingParams {

    public CardReaderConfig(Builder builder) {
        super(builder);
    }

    public static class Builder extends ProcessingParams.Builder {
    }
}
