/*
 * Converts printer check data into a TransactionInfo by copying the check number, document number,
 * date and time, inn, pd and name into a builder.
 */
package ixrarex.payment;

import ru.fenvavo.aisinoprinterlib.dto.InformationCheckData;

public class InformationCheckMapper3 implements Converter3<InformationCheckData, TransactionInfo> {

    @Override
    public TransactionInfo convert(InformationCheckData source) {
        TransactionInfo.Builder result = new TransactionInfo.Builder();
        // With null input, nothing is copied and an empty builder is built.
        if(source != null){
            result.checkNumber = source.getCheckNumber();
            result.docNumber = source.getDocNumber();
            result.dateAndTime = source.getDateAndTime();
            result.inn = source.getInn();
            result.pd = source.getPd();
            result.name = source.getName();
        }
        return result.build();
    }
}
