/*
 * Converts PayoutRequestData into the printer library's ReconciliationData. Each item is mapped
 * through a new OperationConverter, and flagB and flagC are copied as the processed and error
 * flags.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

import ru.fenvavo.aisinoprinterlib.dto.ReconciliationData;

public class ReconciliationConverter implements Converter3<PayoutRequestData, ReconciliationData> {

    @Override
    public ReconciliationData convert(PayoutRequestData from) {
        // A null input yields null, not an empty result.
        if (from == null) {
            return null;
        }

        OperationConverter operationConverter = new OperationConverter();
        List<ReconciliationOperationData> operations = from.items;
        List converted = new ArrayList<>();

        // A null items list becomes an empty operations list rather than a failure.
        if (operations != null) {
            for (Object operation : operations) {
                Object convertedOperation = ((Converter3) operationConverter).convert(operation);

                converted.add(convertedOperation);
            }
        }

        boolean processed = from.flagB;
        boolean hasErrors = from.flagC;

        return new ReconciliationData(converted, processed, hasErrors);
    }
}
