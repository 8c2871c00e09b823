/*
 * Copies transaction info into the printer library's information-check data through its builder,
 * returning null for null input. The fields map as follows: name to check number, code to doc
 * number, date to date-time, type to INN and note to PD.
 */
package ixrarex.payment;

import ru.fenvavo.wangposprinterlibrary.dto.InformationCheckData;

public class InformationCheckMapper2 implements Converter3<TransactionInfo, InformationCheckData> {
    @Override
    public InformationCheckData convert(TransactionInfo transactionInfo) {
        if (transactionInfo == null) {
            return null;
        }
        return new InformationCheckData.Builder()
                .setCheckNumber(transactionInfo.name)
                .setDocNumber(transactionInfo.code)
                .setDateAndTime(transactionInfo.date)
                .setInn(transactionInfo.type)
                .setPd(transactionInfo.note)
                .build();
    }
}
