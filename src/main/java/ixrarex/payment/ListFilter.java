package ixrarex.payment;

import java.util.List;

public interface ListFilter {

    List<Callback11> applyFilter(List<Callback11> list);

    /**
     * Sequential stream over list keeping elements that match predicate, collected into a list in
     * their original order.
     */
    default List<Callback11> filterList(List<Callback11> list,
                                        ValuePredicate<Callback11> predicate) {
        ItemStream filtered = ((ItemPipeline) StreamHelper.stream(SpliteratorHelper.spliterator(list), false))
                .filter(predicate);
        ItemCollector collector = CollectorFactory.toList();
        return (List) ((ItemPipeline) filtered).collect(collector);
    }
}
