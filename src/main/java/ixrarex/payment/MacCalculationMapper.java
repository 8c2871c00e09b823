/*
 * Builds MacCalculationData from a MacDataHolder's macData; a null input gives null.
 */
package ixrarex.payment;

import ru.fenvavo.aisino_common.data.MacCalculationData;

public class MacCalculationMapper implements Transformer<MacDataHolder, MacCalculationData> {
    @Override
    public MacCalculationData convert(MacDataHolder dto) {
        return dto == null ? null : new MacCalculationData(dto.macData);
    }
}
