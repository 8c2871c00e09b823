/*
 * Builds a contactless KernelConfiguration for one set of TransactionParams2, starting from the
 * builder that KernelConfigHelper supplies and then setting scheme flags, default data object
 * lists and terminal capability and action code fields. Each hex-valued field is built from a
 * parameter value paired with a fixed default hex string.
 */
package ixrarex.payment;

import ru.fenvavo.util.spirelib.firmware.data.contactless.KernelConfiguration;

public class KernelConfigFactory2 extends KernelConfigHelper {
    public KernelConfiguration buildConfig(TransactionParams2 aidTag) {
        KernelConfiguration.Builder baseConfig = buildKernelConfig();

        // The flags turn on MasterCard processing, MSD and on-device CVM, and turn off Visa TTQ,
        // Visa pre-processing, Amex processing, reboot after GPO and dynamic limits. Each of the
        // three terminal action codes uses the parameter's own code only when hasCardData passes
        // and that code is non-null; otherwise online and default fall back to FC509C8800 and
        // denial falls back to 0000000000.
        return baseConfig
                .visaTTQPresent(false)
                .visaPreProcessingRequired(false)
                .amexProcessingRrequired(false)
                .masterCardProcessingRequired(true)
                .rebootAfterGPO(false)
                .msdSupported(true)
                .onDeviceCvmSupported(true)
                .allowDynamicLimit(false)
                .defaultTDOL("9F0802")
                .defaultDDOL("9F37049F47018F019F3201")
                .defaultUDOL("9F6A04")
                .terminalCapabilities(RxPlugins.parseHex(aidTag.capabilities.terminalCapabilities, "006008"))
                .terminalCapabilitiesNoCvm(normalizeAccount(aidTag, "000808"))
                .additionalTerminalCapabilities(RxPlugins.parseHex(aidTag.additionalCapabilities, "6000002001"))
                .emvApplicationVersionList(RxPlugins.parseHex(aidTag.emvVersions, "0002"))
                .msdApplicationVersionList(RxPlugins.parseHex(aidTag.msdVersions, "0001"))
                .terminalActionCodeOnline(hasCardData(aidTag) && aidTag.actionCodes.onlineCode != null ? aidTag.actionCodes.onlineCode : "FC509C8800")
                .terminalActionCodeDefault(hasCardData(aidTag) && aidTag.actionCodes.defaultCode != null ? aidTag.actionCodes.defaultCode : "FC509C8800")
                .terminalActionCodeDenial(hasCardData(aidTag) && aidTag.actionCodes.denialCode != null ? aidTag.actionCodes.denialCode : "0000000000")
                .additionalTags(RxPlugins.parseHex(aidTag.additionalTags, "9F1D0864F0000000000000"))
                .build();
    }
}
