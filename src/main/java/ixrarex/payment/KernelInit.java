package ixrarex.payment;

import com.melmerio.l2.Common;

/**
 * The reader's common contactless library, which the PPSE selection runs in. It is initialised once
 * per process, as the scheme kernels initialise theirs (PureKernelAdapter.init).
 */
public final class KernelInit {
    public static boolean initialized = false;

    private KernelInit() {
    }

    public static synchronized void ensureInitialized() {
        if (!initialized) {
            Common.Init_Api();
            initialized = true;
        }
    }
}
