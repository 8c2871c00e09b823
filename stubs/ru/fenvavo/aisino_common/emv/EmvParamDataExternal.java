// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): extra EMV data objects the terminal hands to the kernel (tag -> hex value).
package ru.fenvavo.aisino_common.emv;

import java.util.LinkedHashMap;
import java.util.Map;

public class EmvParamDataExternal {
    public final Map<String, String> tags = new LinkedHashMap<>();
}
