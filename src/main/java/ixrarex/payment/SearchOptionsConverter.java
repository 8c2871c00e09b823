/*
 * Converts an Encoding of reader settings into SearchOptions: four values go through the builder,
 * and the override and risk-check flags are set on the built options afterwards.
 */
package ixrarex.payment;

/**
 * Copies the terminal's reader settings (Encoding) into the reader's SearchOptions, field for
 * field.
 */
public class SearchOptionsConverter extends NullSafeConverter {
    @Override
    public Object convert(Object source) {
        // The source must be an Encoding, or the cast throws.
        Encoding encoding = (Encoding) source;
        SearchOptions.Builder builder = new SearchOptions.Builder();
        builder.enabled = encoding.enabled;
        builder.verbose = encoding.verbose;
        builder.maxRetries = encoding.maxRetries;
        builder.timeoutMs = encoding.timeoutMs;
        SearchOptions options = new SearchOptions(builder);
        options.overrideEnabled = encoding.overrideEnabled;
        options.riskChecksEnabled = encoding.riskChecksEnabled;
        return options;
    }
}
