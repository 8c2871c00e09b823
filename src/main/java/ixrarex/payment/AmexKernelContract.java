package ixrarex.payment;

import com.melmerio.l2.NFC.COMMON_PPSE_STATUS;

import java.util.List;
import java.util.Map;

/**
 * One contactless payment scheme's kernel on the reader: its applications (AIDs) and terminal
 * parameters, and the steps of a card transaction. The int results are the kernel's return codes,
 * 0 meaning success.
 */
public interface AmexKernelContract {

    CardScheme3 getScheme();

    void init();

    void release();

    boolean isContactless();

    /**
     * Whether application selection is left out for this scheme.
     */
    boolean isSelectionSkipped();

    boolean isCvmSupported();

    boolean requiresRefund();

    /**
     * Whether the registered application provider id belongs to this scheme.
     */
    boolean checkRid(String rid);

    boolean validateAids(List<ApplicationId> configs);

    int addAid(ApplicationId config, boolean isDefault);

    int clearAids();

    void setTerminalParams(TransactionData4 config);

    void setLabels(Map<EmvTag, String> labels);

    int preProcess(byte[] data);

    int selectApp(COMMON_PPSE_STATUS status, int[] outcome, int index);

    int processTransaction(int[] restrictions, int[] actionCode, TransactionType4 transactionType, boolean fromDataAuth);

    /** selectApp under the name PpseRetryTask calls it by. */
    default int select(COMMON_PPSE_STATUS status, int[] outcome, int index) {
        return selectApp(status, outcome, index);
    }

    /** processTransaction under the name PpseRetryTask calls it by. */
    default int process(int[] restrictions, int[] actionCode, TransactionType4 transactionType, boolean fromDataAuth) {
        return processTransaction(restrictions, actionCode, transactionType, fromDataAuth);
    }

    int getRestrictions(int[] info, int[] statuses);

    CvmResult parseResult(int[] info);
}
