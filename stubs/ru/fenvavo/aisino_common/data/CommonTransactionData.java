// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): the data the terminal adds when the reader starts the EMV transaction.
package ru.fenvavo.aisino_common.data;

import java.util.LinkedHashMap;
import java.util.Map;

public class CommonTransactionData {
    /** Terminal data objects (tag -> hex value) for the first cryptogram. */
    public final Map<String, String> emvData = new LinkedHashMap<>();
    public boolean forceOnline = true;
}
