/*
 * Converts ReceiptRepeatInfo into the printer library's PrinterRepeatData. It copies docNumber and
 * maps stubData through a new StubDataMapper; a null input gives null.
 */
package ixrarex.payment;

import ru.fenvavo.aisinoprinterlib.dto.operations.PrinterRepeatData;

public class RepeatDataConverter implements Converter3<ReceiptRepeatInfo, PrinterRepeatData> {

    @Override
    public PrinterRepeatData convert(final ReceiptRepeatInfo repeatData) {
        return null == repeatData ? null : new PrinterRepeatData.Builder()
                .docNumber(repeatData.docNumber)
                .stubData(new StubDataMapper().map(repeatData.stubData))
                .build();
    }
}
