package ixrarex.payment;

import ru.fenvavo.util.spirelib.firmware.data.contactless.KernelConfiguration;

/**
 * The Visa kernel's configuration (KernelConfigFactory picks it for VISA): Visa TTQ and Visa
 * pre-processing on, Mastercard and Amex processing off. The object lists are the ones every
 * kernel here uses. Terminal values come from params only: the tree names no Visa defaults, so a
 * value the application leaves out stays null and the reader takes its own default for it.
 */
public class KernelConfigFactory1 extends KernelConfigHelper {

    public KernelConfiguration buildKernelConfiguration(TransactionParams2 params) {
        KernelConfiguration.Builder builder = buildKernelConfig()
                .visaTTQPresent(true)
                .visaPreProcessingRequired(true)
                .amexProcessingRrequired(false)
                .masterCardProcessingRequired(false)
                .rebootAfterGPO(false)
                .msdSupported(true)
                .onDeviceCvmSupported(true)
                .allowDynamicLimit(false)
                .defaultTDOL("9F0802")
                .defaultDDOL("9F37049F47018F019F3201")
                .defaultUDOL("9F6A04")
                .terminalCapabilities(params.capabilities == null ? null : params.capabilities.terminalCapabilities)
                .terminalCapabilitiesNoCvm(normalizeAccount(params, null))
                .additionalTerminalCapabilities(params.additionalCapabilities)
                .emvApplicationVersionList(params.emvVersions)
                .msdApplicationVersionList(params.msdVersions)
                .additionalTags(params.additionalTags);

        // As for the other kernels, the application's action codes apply only when hasCardData
        // holds.
        if (hasCardData(params) && params.actionCodes != null) {
            builder = builder.terminalActionCodeOnline(params.actionCodes.onlineCode)
                    .terminalActionCodeDefault(params.actionCodes.defaultCode)
                    .terminalActionCodeDenial(params.actionCodes.denialCode);
        }
        return builder.build();
    }
}
