package ixrarex.payment;

import java.util.List;
import java.util.Objects;

final public class CardRuleChecker implements ValuePredicate {
    public final ServiceHolder holder;

    @Override
    public final boolean test(Object obj) {
        ServiceHolder serviceHolder = this.holder;
        TerminalSettings settings = (TerminalSettings) obj;
        Objects.requireNonNull(serviceHolder);
        List ruleSets = settings.getRuleSets();
        if (ruleSets != null) {
            return !ruleSets.isEmpty() ? RxPlugins.streamOf(settings.getRuleSets()).allMatch(NullFreeSetValidator.INSTANCE) : false;
        } else {
            return true;
        }
    }

    public CardRuleChecker(ServiceHolder serviceHolder) {
        this.holder = serviceHolder;
    }
}
