package ixrarex.payment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Turns the operations of a report (an X report or a closed day) into the reconciliation slip's
 * data: one entry per operation, in order.
 */
public class ReportReceiptMapper {

    /**
     * A null list gives an empty slip. closeDay marks the slip of a closed operational day; the
     * operations carry no error state, so none is marked.
     */
    public PayoutRequestData map(List<DeviceState> operations, boolean closeDay) {
        List<ReconciliationOperationData> items = new ArrayList<>();
        if (operations != null) {
            for (DeviceState operation : operations) {
                items.add(mapOperation(operation));
            }
        }
        return new PayoutRequestData(items, closeDay, false);
    }

    public final ReconciliationOperationData mapOperation(DeviceState operation) {
        long amount = operation.amount != null ? operation.amount : operation.defaultAmount;
        ReconciliationOperationData.Builder builder = new ReconciliationOperationData.Builder(amount,
                operation.cardNumber, operation.currency, operationType(operation.typeCode),
                operation.externalTerminalId, moneyInteractionType(operation.paymentMethod));
        builder.checkId = operation.receiptNumber;
        builder.refNumber = operation.rrn;
        if (operation.date != null) {
            builder.date = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(operation.date);
            builder.time = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(operation.date);
        }
        builder.cardType = operation.paymentSystem;
        builder.externalMerchantId = operation.merchantId;
        builder.externalMerchantName = operation.merchantName;
        builder.authorizationCode = operation.authCode;
        return new ReconciliationOperationData(builder);
    }

    /** The slip's operation kind for the operation's type code; an unknown type gives null. */
    public final TransactionType4 operationType(String typeCode) {
        TransactionType2 type = DialogUtils.findEnumByCodeOrDefault(typeCode, TransactionType2.class);
        switch (type) {
            case PAYMENT:
                return TransactionType4.INCOMING;
            case REFUND:
            case PARTIAL_REFUND:
            case ORIGINAL_REFUND:
                return TransactionType4.INCOMING_REFUND;
            case REVERSAL:
                return TransactionType4.REVERSAL;
            case EXPENSE:
                return TransactionType4.EXPENSE;
            case EXPENSE_REFUND:
                return TransactionType4.EXPENSE_REFUND;
            default:
                return null;
        }
    }

    /** Only card, mVisa and dynamic QR operations have a kind on the slip; others give null. */
    public final PaymentMethod3 moneyInteractionType(PaymentInstrumentType method) {
        if (method == PaymentInstrumentType.CARD) {
            return PaymentMethod3.CARD;
        } else if (method == PaymentInstrumentType.M_VISA) {
            return PaymentMethod3.M_VISA;
        } else if (method == PaymentInstrumentType.DYNAMIC_QR) {
            return PaymentMethod3.DYNAMIC_QR;
        }
        return null;
    }
}
