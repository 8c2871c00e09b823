/*
 * Predicate over a CardContext: it passes when the dynamic-update key list is null, fails when the
 * list is empty, and otherwise requires every entry to pass NullFreeSetValidator.
 */
package ixrarex.payment;

import java.util.List;
import java.util.Objects;

final public class CardRuleChecker implements ValuePredicate {
    public final RuleSet holder;

    @Override
    public final boolean test(Object obj) {
        RuleSet serviceHolder = this.holder;
        CardContext settings = (CardContext) obj;
        // holder must be non-null even though test does not otherwise use it.
        Objects.requireNonNull(serviceHolder);
        List ruleSets = settings.getKeysForDynamicUpdate();
        if (ruleSets != null) {
            return !ruleSets.isEmpty() ? RxPlugins.streamOf(settings.getKeysForDynamicUpdate()).allMatch(NullFreeSetValidator.INSTANCE) : false;
        } else {
            return true;
        }
    }

    public CardRuleChecker(RuleSet serviceHolder) {
        this.holder = serviceHolder;
    }
}
