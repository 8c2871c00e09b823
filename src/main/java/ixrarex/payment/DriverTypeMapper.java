package ixrarex.payment;

public class DriverTypeMapper extends BaseMapper<ReportSinkType, FiscalDriverType> {
    @Override
    public Object convert(final Object value) {
        ReportSinkType type = (ReportSinkType) value;
        FiscalDriverType result = FiscalDriverType.ATOL;
        // mapped by declaration order; anything unknown falls back to ATOL
        switch (type.ordinal()) {
            // Cases 0 to 3 follow the declaration order of ReportSinkType, so reordering that
            // enum changes the mapping.
            case 0: result = FiscalDriverType.STUB;break;
            case 1: result = FiscalDriverType.NATIVE;break;
            case 2: result = FiscalDriverType.ATOL;break;
            case 3: result = FiscalDriverType.SHTRIH_M;break;
        }
        return result;
    }
}
