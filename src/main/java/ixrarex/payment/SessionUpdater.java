package ixrarex.payment;

/**
 * Brings an operation's session up to date with the state the server reports for it (the reverse
 * of DialogUtils.toTransactionData). A value the state leaves out keeps the session's own.
 */
public class SessionUpdater {

    public TransactionData5 update(TransactionData5 session, DeviceState state) {
        if (state.date != null) session.transactionDate = state.date;
        if (state.amount != null) session.transactionAmount = state.amount;
        if (state.operationDay != null) session.operationalDayNumber = state.operationDay;
        if (state.transactionId != null) session.transactionId = Integer.valueOf(state.transactionId);
        if (state.responseCode != null) session.authorisationResponseCode = state.responseCode;
        if (state.terminalId != null) session.mobileTerminalId = state.terminalId;
        if (state.merchantId != null) session.merchantId = state.merchantId;
        if (state.authCode != null) session.authorizationCode = state.authCode;
        if (state.rrn != null) session.rrn = state.rrn;
        if (state.transactionNumber != null) session.transactionNumber = state.transactionNumber;
        if (state.receiptNumber != null) session.receiptNumber = state.receiptNumber;
        if (state.reversible != null) session.reversible = state.reversible;
        if (state.paymentSystem != null) session.cardPaymentSystemType = state.paymentSystem;
        if (state.applicationId != null) session.applicationId = state.applicationId;
        return session;
    }
}
