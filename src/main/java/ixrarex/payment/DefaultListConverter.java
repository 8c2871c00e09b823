package ixrarex.payment;

import java.util.List;

/**
 * The filter a report is printed with when no name is chosen: it keeps every entry, in order.
 */
public class DefaultListConverter implements ListFilter {

    @Override
    public List<DeviceState> applyFilter(List<DeviceState> list) {
        return list;
    }
}
