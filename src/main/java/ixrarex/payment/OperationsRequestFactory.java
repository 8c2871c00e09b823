package ixrarex.payment;

/**
 * Builds the selection of an operations request from what the list screen stored in the session
 * (TransactionManagerImpl.applyTransactionFilter): the page size ("listLimit", 20 when unset),
 * the number of operations to skip ("listOffset"), the filter ("transactionFilterData") and the
 * business days asked for ("getOperationsDayType").
 */
public class OperationsRequestFactory {
    public final SessionStore settings;

    public OperationsRequestFactory(SessionStore settings) {
        this.settings = settings;
    }

    public BuiltConfig buildRequest() {
        BuiltConfig.Builder builder = new BuiltConfig.Builder();
        Integer limit = (Integer) settings.extraValues.get("listLimit");
        Integer offset = (Integer) settings.extraValues.get("listOffset");
        builder.limit = limit != null ? limit : 20;
        builder.count = offset != null ? offset : 0;
        builder.format = (FilterData) settings.extraValues.get("transactionFilterData");
        builder.options = (DayType) settings.sessionValues.get("getOperationsDayType");
        return new BuiltConfig(builder);
    }

    /**
     * What closing the operating day sends (CloseDayRequest): the terminal id, operation day and
     * transaction number the session holds. No part of the tree holds the merchant session's id
     * and key that the request's header carries, so they stay null.
     */
    public ShiftCloseData buildShiftClose() {
        Integer terminalId = settings.getMobileTerminalId();
        return new ShiftCloseData(null, null, terminalId == null ? null : terminalId.toString(),
                settings.getOperationalDayNumber(), settings.getTransactionNumber());
    }
}
