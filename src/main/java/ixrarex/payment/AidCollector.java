/*
 * Decides whether a TransactionParams2 matches by its entry mode. Ordinal 1 defers to
 * ExpressKernelMatcher and ordinal 2 to ContactlessLimitFilter, each newly created per call; null
 * or any other ordinal gives false.
 */
package ixrarex.payment;

public class AidCollector implements Predicate {

    @Override
    public boolean test(Object item) {
        boolean matched = false;
        TransactionParams2 entry = (TransactionParams2) item;
        if (entry != null) {
            int ordinal = entry.entryMode.ordinal();
            if (ordinal != 1) {
                if (ordinal == 2) {
                    matched = (new ContactlessLimitFilter()).test(entry);
                }
            } else {
                matched = (new ExpressKernelMatcher()).test(entry);
            }
        }
        return matched;
    }
}
