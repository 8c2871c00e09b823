package ixrarex.payment;

import java.util.List;

/**
 * What a report screen shows once the server has answered: the report, the day closing, or an
 * error.
 */
public interface ReportContract {

    void onSessionError(ResponseCode errorCode, String errorMessage);

    void onError(Notification2 error, ReportType reportType);

    void showReport(List<Callback11> report, ReportType reportType, TransactionTotals totals);

    void showCloseDay(List<Callback11> report, List<HostResponse2> closeDayResponse, TransactionTotals totals);
}
