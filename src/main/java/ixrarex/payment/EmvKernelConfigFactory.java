/*
 * Builds a contactless kernel configuration from one application's transaction parameters. It
 * starts from the builder that KernelConfigHelper provides and sets fixed flags, hex capability
 * values and default data-object lists. Capabilities and version lists come from the parameters,
 * each passed with a hex fallback, and the three terminal action codes follow the same pattern.
 */
package ixrarex.payment;

import ru.fenvavo.util.spirelib.firmware.data.contactless.KernelConfiguration;

public class EmvKernelConfigFactory extends KernelConfigHelper {

    public KernelConfiguration buildKernelConfiguration(TransactionParams2 aid) {

        // Each value taken from the parameters is passed with a fixed hex fallback; the no-CVM
        // capabilities go through normalizeAccount instead of orDefault.
        KernelConfiguration.Builder builder = buildKernelConfig()
                .visaTTQPresent(false)
                .visaPreProcessingRequired(false)
                .amexProcessingRrequired(true)
                .masterCardProcessingRequired(false)
                .rebootAfterGPO(false)
                .msdSupported(true)
                .allowDynamicLimit(true)
                .onDeviceCvmSupported(false)
                .defaultTDOL("9F0802")
                .defaultDDOL("9F37049F47018F019F3201")
                .defaultUDOL("9F6A04")
                .expressPayTerminalCapabilities("C8")
                .expressPayRandomNumberScope("3C")
                .expressPayTerminalTransactionCapabilities("D6F0C0E3")
                .terminalCapabilities(RxPlugins.orDefault(aid.capabilities.terminalCapabilities, "60F0C8"))
                .terminalCapabilitiesNoCvm(normalizeAccount(aid, "6008C8"))
                .additionalTerminalCapabilities(RxPlugins.orDefault(aid.additionalCapabilities, "6000000000"))
                .emvApplicationVersionList(RxPlugins.orDefault(aid.emvVersions, "0002"))
                .msdApplicationVersionList(RxPlugins.orDefault(aid.msdVersions, "0001"));

        // A parameter's action code is used only if hasCardData passes and that code is non-null;
        // otherwise the fixed hex default is used. hasCardData is checked first, so actionCodes is
        // only read after it passes.
        if (hasCardData(aid) && aid.actionCodes.onlineCode != null) {
            builder = builder.terminalActionCodeOnline(aid.actionCodes.onlineCode);
        } else {
            builder = builder.terminalActionCodeOnline("C400000000");
        }

        if (hasCardData(aid) && aid.actionCodes.defaultCode != null) {
            builder = builder.terminalActionCodeDefault(aid.actionCodes.defaultCode);
        } else {
            builder = builder.terminalActionCodeDefault("C400000030");
        }

        if (hasCardData(aid) && aid.actionCodes.denialCode != null) {
            builder = builder.terminalActionCodeDenial(aid.actionCodes.denialCode);
        } else {
            builder = builder.terminalActionCodeDenial("0000000010");
        }

        // build() runs only after all three action codes have been set.
        return builder.build();
    }
}
