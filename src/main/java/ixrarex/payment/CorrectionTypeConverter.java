package ixrarex.payment;

import ru.fenvavo.aisinoprinterlib.dto.data.CorrectionType;

/**
 * A correction's kind as the built-in printer names it: prescribed (by the tax authority) or done
 * on the merchant's own initiative.
 */
public class CorrectionTypeConverter implements Converter3<CorrectionKind, CorrectionType> {

    @Override
    public CorrectionType convert(CorrectionKind kind) {
        if (kind == null) {
            return null;
        }
        return kind == CorrectionKind.PRESCRIBED ? CorrectionType.PRESCRIBED : CorrectionType.INDEPENDENTLY;
    }
}
