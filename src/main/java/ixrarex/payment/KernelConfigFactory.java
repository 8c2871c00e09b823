/*
 * Picks a kernel configuration builder by contactless payment system. VISA, MASTERCARD, MAESTRO
 * and AMEX each get a freshly created factory of their own that receives the transaction
 * parameters.
 */
package ixrarex.payment;

import ru.fenvavo.util.spirelib.firmware.data.contactless.ContactlessIdPaymentSystem;
import ru.fenvavo.util.spirelib.firmware.data.contactless.KernelConfiguration;

public class KernelConfigFactory {

    public KernelConfiguration createKernelConfiguration(TransactionParams2 app, ContactlessIdPaymentSystem paymentSystem) {
        switch (paymentSystem) {
            case VISA:
                return new KernelConfigFactory1().buildKernelConfiguration(app);
            case MASTERCARD:
                return new KernelConfigFactory2().buildConfig(app);
            case MAESTRO:
                return new KernelConfigurationFactory().buildKernelConfiguration(app);
            case AMEX:
                return new EmvKernelConfigFactory().buildKernelConfiguration(app);
            default:
                // Every other payment system gets whatever an unconfigured
                // KernelConfiguration.Builder builds.
                return new KernelConfiguration.Builder().build();
        }
    }
}
