package ixrarex.payment;

import ru.fenvavo.aisino_common.data.ManualCardPaymentData;

/**
 * Maps a manual payment request to the card data the Aisino controller pays with.
 */
public class RequestMapper {

    public ManualCardPaymentData convert(ManualPaymentRequest request) {
        return new ManualCardPaymentData(request.pan, request.expiry, request.amount);
    }
}
