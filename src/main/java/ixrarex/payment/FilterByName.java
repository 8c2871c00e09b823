/*
 * Applies a NamePredicate built from the stored name through filterList and returns the resulting
 * list of DeviceState entries.
 */
package ixrarex.payment;

import java.util.List;

/**
 * filter list by given name
 */
public class FilterByName implements ListFilter {

    public final String name;

    public FilterByName(SubjectAdapter adapter, String name) {
        this.name = name;
    }

    @Override
    public List<DeviceState> applyFilter(List<DeviceState> list) {
        return filterList(list, new NamePredicate(name));
    }
}
