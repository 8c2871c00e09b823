/*
 * Turns a CashboxResponse into InformationCheckData by indexing the fiscal document's attachments
 * by tag and feeding three of those tags into the builder.
 */
package ixrarex.payment;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import ru.fenvavo.aisinoprinterlib.dto.InformationCheckData;

public class InformationCheckDataMapper
        implements Converter3 {

    @Override
    public Object convert(Object object) {
        return mapToInformationCheckData((CashboxResponse) object);
    }

    public InformationCheckData mapToInformationCheckData(CashboxResponse cashboxResponse) {
        final FiscalDocument document = cashboxResponse.getDocument().getFiscalDocument();
        Iterable<FiscalTag> content = document.getAttachments();

        final Map<Integer, String> integerStringMap = new HashMap<>();
        for (final FiscalTag fiscalTag : content) {
            // A repeated tag keeps the value of its last occurrence.
            integerStringMap.put(fiscalTag.getTag(), fiscalTag.getValue());
        }

        // The date is the time of mapping, not a value from the document. Tag 1077 feeds setPd,
        // 1018 feeds setInn and 1040 feeds setDocNumber, and any tag absent from the attachments
        // yields null.
        return new InformationCheckData.Builder()
                .setDateAndTime(new Date())
                .setPd(integerStringMap.get(1077))
                .setInn(integerStringMap.get(1018))
                .setDocNumber(integerStringMap.get(1040))
                .build();
    }
}
