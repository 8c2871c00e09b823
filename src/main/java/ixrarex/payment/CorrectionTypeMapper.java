package ixrarex.payment;

import m4bank.ru.fiscalprinterlibrary.dto.data.CorrectionType;

public class CorrectionTypeMapper implements Mapper<CorrectionKind, CorrectionType> {

    /**
     * Приводит тип коррекции к типу понятному для фискального принтера
     *
     * @param correctionType тип коррекции.
     * @return тип коррекции для фискального принтера.
     */
    @Override
    public CorrectionType map(CorrectionKind correctionType) {
        if (correctionType == null) {
            return null;
        }

        // Only the CorrectionKind with ordinal 1 maps to PRESCRIBED. Every other kind, including
        // any added later, maps to INDEPENDENTLY. Reordering the enum therefore changes the
        // mapping.
        if (correctionType.ordinal() != 1) {
            return CorrectionType.INDEPENDENTLY;
        }
        return CorrectionType.PRESCRIBED;
    }
}
