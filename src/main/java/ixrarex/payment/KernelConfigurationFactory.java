/*
 * Builds a contactless kernel configuration on top of the base builder from buildKernelConfig().
 * It fixes the scheme flags and the default TDOL, DDOL and UDOL. Terminal capabilities, version
 * lists and additional tags come from the transaction parameters, each passed with a fixed hex
 * default. The no-CVM capabilities go through normalizeAccount.
 */
package ixrarex.payment;

import ru.fenvavo.util.spirelib.firmware.data.contactless.KernelConfiguration;

public class KernelConfigurationFactory extends KernelConfigHelper {
    public KernelConfiguration buildKernelConfiguration(TransactionParams2 params) {
        KernelConfiguration.Builder config = buildKernelConfig();

        // Each of the three terminal action codes is taken from params only when
        // hasCardData(params) holds and that specific code is non-null. Otherwise the literal
        // default is used. So a params object with card data but only onlineCode set still gets
        // the default and denial literals.
        return config.visaTTQPresent(false)
            .msdSupported(true)
            .visaPreProcessingRequired(false)
            .amexProcessingRrequired(false)
            .masterCardProcessingRequired(true)
            .onDeviceCvmSupported(true)
            .rebootAfterGPO(false)
            .allowDynamicLimit(false)
            .defaultTDOL("9F0802")
            .defaultDDOL("9F37049F47018F019F3201")
            .defaultUDOL("9F6A04")
            .terminalCapabilities(ByteArrayUtil.valueOrDefault(params.capabilities.terminalCapabilities, "004008"))
            .terminalCapabilitiesNoCvm(normalizeAccount(params, "000808"))
            .additionalTerminalCapabilities(ByteArrayUtil.valueOrDefault(params.additionalCapabilities, "6000002001"))
            .emvApplicationVersionList(ByteArrayUtil.valueOrDefault(params.emvVersions, "0002"))
            .msdApplicationVersionList(ByteArrayUtil.valueOrDefault(params.msdVersions, "0001"))
            .terminalActionCodeOnline(hasCardData(params) && (params.actionCodes.onlineCode != null)
                    ? params.actionCodes.onlineCode : "FC509C8800")
            .terminalActionCodeDefault(hasCardData(params) && (params.actionCodes.defaultCode != null)? params.actionCodes.defaultCode : "FC509C8800")
            .terminalActionCodeDenial(hasCardData(params) && (params.actionCodes.denialCode != null)? params.actionCodes.denialCode : "0000800000")
            .additionalTags(ByteArrayUtil.valueOrDefault(params.additionalTags, "9F1D0844F0800000000000"))
            .build();
    }
}
