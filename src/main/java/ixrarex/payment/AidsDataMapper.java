/*
 * Builds reader AID settings from transaction defaults: a zero-prefixed country code, the mapped
 * contact type and a transaction type chosen from the direction's category.
 */
package ixrarex.payment;

import com.example.dmitry.roamlib.data.external.AidsComponentData;
import com.example.dmitry.roamlib.enums.TypeTransRoam;

public class AidsDataMapper{

    public AidsComponentData toAidsData(TransactionDefaults defaults){
        AidsComponentData aidsComponentData = new AidsComponentData();

        //COUNTRY
        StringBuilder sb = new StringBuilder();
        // The code is written after a leading zero, so a code of 123 becomes 0123.
        sb.append("0");
        sb.append(defaults.code);
        aidsComponentData.setCountryCode(sb.toString());

        //TYPE READER
        ReaderContactTypeMapper countactType = new ReaderContactTypeMapper();
        // The contact type is converted by a fresh mapper on each call.
        aidsComponentData.setTypeReaderContactRoam(countactType.toReaderContactType(defaults.contactType));

        //TRANS TYPE
        // The reader knows payment, refund and cancel: each direction goes by its category.
        OperationCategory category = TransactionType7.categoryOf(defaults.direction);
        // Any other category, null included, falls through to PAYMENT.
        aidsComponentData.setTypeTransRoam(category == OperationCategory.REFUND ? TypeTransRoam.REFUND
                : category == OperationCategory.CANCEL ? TypeTransRoam.CANCEL : TypeTransRoam.PAYMENT);

        return aidsComponentData;
    }

}
