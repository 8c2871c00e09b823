package ixrarex.payment;

/**
 * Turns the configured operations period (ReportPeriod) into the day range an operations request
 * covers (DayType).
 */
public class PeriodConverter extends NullSafeConverter {

    @Override
    public Object convert(Object period) {
        return period == ReportPeriod.CURRENT_OPERATION_DAY ? DayType.CURRENT_OPERATION_DAY : DayType.ALL;
    }
}
