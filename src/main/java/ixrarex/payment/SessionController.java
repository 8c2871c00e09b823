/*
 * Contract for a card session controller. It reports permission, online, lock and refund state. It
 * returns Result3 values for authorization, online state, tag decryption, receipt sending and
 * record sync. It also runs and cancels transactions, handles errors and resets.
 */
package ixrarex.payment;

import java.security.Key;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public interface SessionController {
    boolean isAllowed(String str);

    boolean isOnline();

    CardScheme3 getSettings();

    Result3<Boolean> observeAuthorized();

    boolean isLocked();

    boolean hasPending(List<ApplicationId> list);

    Result3<Boolean> observeOnline();

    /**
     * Declared to throw Exception, so every caller must handle checked failures.
     */
    void processTransaction(TransactionData4 transactionData, ProcessingContext processingContext, MarkerContract markerContract, SessionState2 sessionState, ReceiptMarker receiptMarker, Supplier2<ResultCallback2<TransactionResult>> supplier, AtomicBoolean atomicBoolean) throws Exception;

    void handleError(Throwable th, MarkerContract markerContract);

    void cancelTransaction(TransactionData4 transactionData);

    Result3<Map<EmvTag, String>> decryptTags(Key key);

    Result3<Boolean> sendReceipts(List<PublicKeyInfo> list);

    Result3<Boolean> syncRecords(List<ApplicationId> list);

    boolean isRefundable();

    void reset();
}
