/*
 * Marks itself completed at the first value whose predicate result equals config.expected, and
 * stores config.result in skipped; once completed, later values change nothing.
 */
package ixrarex.payment;

public class FilteredConsumer extends AbstractLoadable {

    public final FilterConfig config;

    public final Predicate predicate;

    @Override
    public void accept(final Object value) {
        if (!completed && predicate.test(value) == config.expected) {
            completed = true;
            skipped = config.result;
        }
    }

    public FilteredConsumer(final FilterConfig config, final Predicate predicate) {
        super(config);
        this.config = config;
        this.predicate = predicate;
    }
}
