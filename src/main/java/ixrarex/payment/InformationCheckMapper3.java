package ixrarex.payment;

import ru.fenvavo.aisinoprinterlib.dto.InformationCheckData;

public class InformationCheckMapper3 implements Mapper<InformationCheckData, TransactionResult> {

    @Override
    public TransactionResult convert(InformationCheckData source) {
        TransactionResult.Builder result = new TransactionResult.Builder();
        // A null source still builds a result, with every field left unset. It never returns null.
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
