/*
 * Runs a PPSE selection and processing step on the kernel binding and returns the resulting code
 * as an Integer. After making sure the kernel is initialized, it selects with the given status,
 * processes the TLV buffers when selection returns 0, and repeats selection with a null status
 * while the code is -114.
 */
package ixrarex.payment;

import com.melmerio.l2.NFC.COMMON_PPSE_STATUS;

import java.security.SecureRandom;

public final class PpseRetryTask implements Supplier2 {

    public final PpseKernel kernel;
    public final COMMON_PPSE_STATUS status;
    public final int[] tlvIn;
    public final int[] tlvOut;
    public final TransactionData4 config;
    public final boolean online;

    public PpseRetryTask(PpseKernel kernel, COMMON_PPSE_STATUS status,
                  int[] tlvIn, int[] tlvOut, TransactionData4 config, boolean online) {
        this.kernel = kernel;
        this.status = status;
        this.tlvIn = tlvIn;
        this.tlvOut = tlvOut;
        this.config = config;
        this.online = online;
    }

    @Override
    public Object get() {
        TransactionType4 transactionType = config.transactionType;
        KernelInit.ensureInitialized();

        KernelWrapper wrapper = kernel.wrapper;
        int[] appId = new int[1];
        // The timeout is a random value in [0, Integer.MAX_VALUE) and the same value is passed to
        // every selection attempt.
        int timeout = new SecureRandom().nextInt(Integer.MAX_VALUE);

        int ret = wrapper.binding.select(status, appId, timeout);
        if (ret == 0) {
            ret = wrapper.binding.process(tlvIn, tlvOut, transactionType, online);
        }
        // Repeat the selection while the kernel asks for it
        while (ret == -114) {
            ret = wrapper.binding.select(null, appId, timeout);
            if (ret == 0) {
                ret = wrapper.binding.process(tlvIn, tlvOut, transactionType, online);
            }
        }
        return ret;
    }
}
