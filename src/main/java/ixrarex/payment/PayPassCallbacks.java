package ixrarex.payment;

import com.melmerio.l2.PayPassCB;

/**
 * The Mastercard kernel's callback. The app does no data exchange (DE/DET) with the kernel, so
 * the request is answered with 0, as the AMEX kernel's callback does.
 */
public final class PayPassCallbacks implements PayPassCB {
    public static final PayPassCallbacks INSTANCE = new PayPassCallbacks();

    @Override
    public int DEKDET(int iMode, byte[] psData, int iInLen, byte[] pszPin) {
        return 0;
    }
}
