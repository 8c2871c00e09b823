/*
 * Filters device-state lists. Implementers supply applyFilter, and filterList streams a list,
 * keeps the elements the predicate accepts, and collects them into a list.
 */
package ixrarex.payment;

import java.util.List;

public interface ListFilter {

    List<DeviceState> applyFilter(List<DeviceState> list);

    default List<DeviceState> filterList(List<DeviceState> list,
                                        ValuePredicate<DeviceState> predicate) {
        ObservableStream filtered = ((ReferencePipeline) RxPlugins.streamOf(list))
                .filter(predicate);
        CollectorSpec collector = CollectorFactory.toList();
        return (List) ((ReferencePipeline) filtered).collect(collector);
    }
}
