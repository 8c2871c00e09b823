package ixrarex.payment;

import com.mastercard.terminalsdk.iso8825.BerTlv;
import com.mastercard.terminalsdk.listeners.TransactionObserver;
import com.mastercard.terminalsdk.objects.ErrorIndication;
import com.mastercard.terminalsdk.objects.TransactionOutcome;

import java.util.List;
import java.util.Map;

/**
 * Receives the Mastercard SDK's outcome: keeps the tracked tags of the data record in tlvResults
 * and reports the outcome as a TransactionResult. MastercardProvider sets the fields before each
 * transaction.
 */
public class MastercardTransactionObserver implements TransactionObserver {
    public Map<EmvTag, TerminalInfo2> tlvResults;
    public SessionState2 outcomeHandler;
    public TransactionResultHandler3 resultHandler;
    public TransactionContext transactionContext;
    public ProcessingContext transactionSettings;

    @Override
    public void onTransactionOutcome(TransactionOutcome outcome) {
        Log2.debug("onTransactionOutcome %s", outcome);
        List<BerTlv> record = outcome.getDataRecord();
        if (record != null) {
            TagFilter filter = new TagFilter(this);
            TlvConsumer consumer = new TlvConsumer(this);
            for (BerTlv tlv : record) {
                if (filter.test(tlv)) {
                    consumer.accept(tlv);
                }
            }
        }
        resultHandler.complete(toResult(outcome));
    }

    public static TransactionResult toResult(TransactionOutcome outcome) {
        switch (outcome.getStatus()) {
            case APPROVED:
            // An online request means the card data was read; the host authorises it afterwards.
            case ONLINE_REQUEST:
                return TransactionResult.APPROVED;
            case DECLINED:
                return TransactionResult.DECLINE;
            case TRY_ANOTHER_INTERFACE:
                return TransactionResult.TRY_ANOTHER_INTERFACE;
            default:
                ErrorIndication error = outcome.getErrorIndication();
                if (error != null && error.getL1() == ErrorIndication.L1_Error_Code.TIMEOUT_ERROR) {
                    return TransactionResult.OPERATION_TIMEOUT;
                }
                return TransactionResult.PROCESSING_ERROR;
        }
    }
}
