package ixrarex.payment;

import com.example.dmitry.roamlib.data.external.AidsComponentData;

public class AidsDataMapper{

    public AidsComponentData toAidsData(TransactionDefaults defaults){
        AidsComponentData aidsComponentData = new AidsComponentData();

        //COUNTRY
        StringBuilder sb = new StringBuilder();
        sb.append("0");
        sb.append(defaults.code);
        aidsComponentData.setCountryCode(sb.toString());

        //TYPE READER
        ContactTypeConverter countactType = new ContactTypeConverter();
        aidsComponentData.setTypeReaderContactRoam(countactType.convert(defaults.contactType));

        //TRANS TYPE
        TransactionTypeConverter directTransaction = new TransactionTypeConverter();
        aidsComponentData.setTypeTransRoam(directTransaction.map(defaults.direction));

        return aidsComponentData;
    }

}
