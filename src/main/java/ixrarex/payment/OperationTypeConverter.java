package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the operation types an external application filters by into the operations list's
 * status types, by name (PAYMENT, REFUND, REVERSAL). A type with no status of that name maps
 * to null.
 */
public class OperationTypeConverter {

    public StatusType convert(OperationType3 type) {
        for (StatusType status : StatusType.values()) {
            if (status.label.equals(type.value)) {
                return status;
            }
        }
        return null;
    }

    /** Maps each element of a list, keeping its order; null elements stay null. */
    public ValueMapper<List<OperationType3>, List<StatusType>> listMapper() {
        return new ValueMapper<List<OperationType3>, List<StatusType>>() {
            @Override
            public List<StatusType> map(List<OperationType3> types) {
                List<StatusType> result = new ArrayList<>(types.size());
                for (OperationType3 type : types) {
                    result.add(type == null ? null : convert(type));
                }
                return result;
            }
        };
    }
}
