/*
 * Builds a lookup from each payment method to its button, container and delimiter views on the
 * instruments tab. All six entries are read from the selector's binding once, at construction.
 */
package ixrarex.payment;

import java.util.HashMap;

/**
 * The instruments tab's buttons by payment method, taken from the selector's binding, so
 * bindTabView must have run first.
 */
public class PaymentButtonMap extends HashMap<PaymentMethod, PaymentButton> {

    /**
     * Only this constructor reads the binding. The map does not follow later rebinding of the tab,
     * and a method left out of the map gives null from get.
     */
    public PaymentButtonMap(PaymentMethodSelector selector) {
        InstrumentsTabBinding binding = selector.binding;
        put(PaymentMethod.CARD, new PaymentButton(binding.payByCardButton, binding.payByCardContainer,
                binding.payByCardButtonDelimeter));
        put(PaymentMethod.CASH, new PaymentButton(binding.payByCashButton, binding.payByCashContainer,
                binding.payByCashButtonDelimeter));
        put(PaymentMethod.ALIPAY, new PaymentButton(binding.payByAlipayButton, binding.alipayContainer,
                binding.alipayButtonDelimeter));
        put(PaymentMethod.DYNAMIC_QR, new PaymentButton(binding.payByDynamicQrButton, binding.dynamicQrContainer,
                binding.dynamicQrButtonDelimeter));
        put(PaymentMethod.M_VISA, new PaymentButton(binding.payByMVisaButton, binding.mVisaContainer,
                binding.mVisaButtonDelimeter));
        // CRYPTO is the only entry stored with a null delimiter, so a delimiter taken from this
        // map may be null.
        put(PaymentMethod.CRYPTO, new PaymentButton(binding.payByCryptoMoneyButton, binding.cryptoContainer, null));
    }
}
