/*
 * Turns one ApplicationId into an AidConfig for its AID, which is the concatenation of the model's
 * two id parts. convert gates each limit through pick and renders it with formatLimit. It chooses
 * the TAC denial and terminal capabilities by the transaction type's ordinal and splits the
 * capabilities into three two-character entries. The pairs that have values become strings placed
 * after a leading ContactlessMposPilot entry in the final array. A null model yields null.
 */
package ixrarex.payment;

import java.util.ArrayList;

public class EmvConfigMapper extends NullSafeConverter<ApplicationId, AidConfig> {

    /**
     * Only its ordinal is read: 0 selects tacDenial and terminalCapabilities from the model, and 1
     * a fixed TAC denial and terminalCapabilitiesForRefund. Any other ordinal makes convert throw
     * IllegalArgumentException.
     */
    public final TerminalTransactionType repository;

    public EmvConfigMapper(TerminalTransactionType repository) {
        this.repository = repository;
    }

    /**
     * Returns value when the feature is enabled and defaultValue otherwise, so a disabled limit is
     * replaced without looking at its stored amount.
     */
    public final long pick(boolean enabled, long value, long defaultValue) {
        if (!enabled) {
            return defaultValue;
        }
        return value;
    }

    /**
     * Renders a limit as exactly 12 characters. Example: Long.MAX_VALUE has 19 digits and clamps
     * to 999999999999, and a 12-digit value passes through. Shorter strings go to
     * HexUtils2.padLeftTo with '0' and width 12.
     */
    public final String formatLimit(long value) {
        final String firstValue = String.valueOf(value);
        if (firstValue.length() == 12) {
            return firstValue;
        } else if (firstValue.length() > 12) {
            return "999999999999";
        } else {
            return HexUtils2.padLeftTo(firstValue, '0', 12);
        }
    }

    @Override
    public AidConfig convert(ApplicationId model) {
        if (model != null) {
            // Only the first contactless limit entry is read, and the list must be a non-empty
            // ArrayList.
            ContactlessLimits params = new ContactlessLimits((ContactlessLimit) ((ArrayList) model.getContactlessLimits()).get(0));

            // Disabled upper limits become Long.MAX_VALUE, which formatLimit turns into
            // 999999999999. Disabled floor limits below become 0.
            long limitOnDevice = pick(params.ctlOnDeviceEnabled, params.ctlOnDeviceLimit, Long.MAX_VALUE);
            long limitWithoutDevice = pick(params.ctlNoOnDeviceEnabled, params.ctlNoOnDeviceLimit, Long.MAX_VALUE);
            long limitForceCvm = pick(params.cvmEnabled, params.cvmLimit, Long.MAX_VALUE);
            // Both floor limits depend on floorLimitEnabled. The contactless one switches to
            // alternateFloorLimit when useAlternateFloor is set, so with that switch off both
            // equal floorLimit.
            long floorLimitIfNoPin = pick(params.floorLimitEnabled, params.useAlternateFloor ? params.alternateFloorLimit : params.floorLimit, 0L);
            long floorLimit = pick(params.floorLimitEnabled, params.floorLimit, 0L);
            String aid = model.registeredAppProviderId + model.proprietaryAppIdExtension;

            final KernelOptions.Builder config = new KernelOptions.Builder();
            // The certificate and magnetic-stripe switches are always set. The two PIN switches
            // follow contactlessMode and keep the builder defaults when it is null.
            config.cert = true;
            config.magStripe = true;
            final ContactlessMode contactlessMode = model.contactlessMode;
            if (contactlessMode != null) {
                config.onlinePin = !contactlessMode.allowFirst;
                config.offlinePin = !contactlessMode.allowSecond;
            }
            final String configData = HexUtils2.bytesToHexN(new byte[]{new KernelOptions(config, null).value}, 1);

            KeyValuePair2 kernelConfigPair = new KeyValuePair2("KernelConfig", configData);
            KeyValuePair2 riskManagementPair = new KeyValuePair2("TerminalRiskManagementData", HexUtils2.orDefault(model.terminalRiskManagementData, "44FF800000000000"));
            KeyValuePair2 contactlessFloorLimitPair = new KeyValuePair2("ReaderContactlessFloorLimit", formatLimit(floorLimitIfNoPin));
            KeyValuePair2 cvmRequiredLimitPair = new KeyValuePair2("ReaderCVMRequiredLimit", formatLimit(limitForceCvm));
            KeyValuePair2 onDevicePair = new KeyValuePair2("ReaderCTLOndevice", formatLimit(limitOnDevice));
            KeyValuePair2 noOnDevicePair = new KeyValuePair2("ReaderCTLNoOndevice", formatLimit(limitWithoutDevice));
            KeyValuePair2 terminalFloorLimitPair = new KeyValuePair2("TerminalFloorLimit", formatLimit(floorLimit));

            final KeyValuePair2 tacDenialPair;
            switch (repository.ordinal()) {
                case 0:
                    tacDenialPair = new KeyValuePair2("TACDenial", model.tacDenial);
                    break;
                case 1:
                    tacDenialPair = new KeyValuePair2("TACDenial", "FFFFFFFFFF");
                    break;
                default:
                    throw new IllegalArgumentException("Not existed transaction type");
            }

            KeyValuePair2 tacDefaultPair = new KeyValuePair2("TACDefault", model.tacDefault);
            KeyValuePair2 tacOnlinePair = new KeyValuePair2("TACOnline", model.tacOnline);

            String terminalCapabilities;
            switch (repository.ordinal()) {
                case 0:
                    terminalCapabilities = model.terminalCapabilities;
                    break;
                case 1:
                    terminalCapabilities = model.terminalCapabilitiesForRefund;
                    break;
                default:
                    throw new IllegalArgumentException("Not existed transaction type");
            }

            // A capabilities string that is null or not exactly six characters falls back to the
            // fixed default, so the three substring calls below stay in range.
            if (terminalCapabilities == null || terminalCapabilities.length() != 6) {
                terminalCapabilities = "8020C8";
            }

            String dataInputCapability = terminalCapabilities.substring(0, 2);
            KeyValuePair2 dataInputPair = new KeyValuePair2("CardDataInputCapability", dataInputCapability);

            // The middle byte loses its 0x08 bit for the CVM-required entry. Example: 0xF8 & 0xF7
            // = 0xF0, while the default string's middle byte 0x20 stays 0x20.
            int secondByte = HexUtils2.parseHexInt(terminalCapabilities.substring(2, 4));
            String cvmFirst = HexUtils2.toEvenHex(secondByte & 0xF7);
            KeyValuePair2 cvmRequiredPair = new KeyValuePair2("CVMCapabilityCVMRequired", cvmFirst);

            String cvmAllowed = "08";
            KeyValuePair2 noCvmRequiredPair = new KeyValuePair2("CVMCapabilityNoCVMRequired", cvmAllowed);

            String securityCapability = terminalCapabilities.substring(4);
            KeyValuePair2 securityCapabilityPair = new KeyValuePair2("SecurityCapability", securityCapability);

            // Pairs keep this fixed order in the output, and any pair with a null value, such as a
            // missing TAC from the model, is dropped rather than written.
            ObservableStream<String> firstPart = ObservableStream.of(new KeyValuePair2[]{
                    kernelConfigPair, onDevicePair, noOnDevicePair, contactlessFloorLimitPair, cvmRequiredLimitPair,
                    terminalFloorLimitPair, riskManagementPair, tacDefaultPair, tacDenialPair, tacOnlinePair,
                    dataInputPair, cvmRequiredPair, noCvmRequiredPair, securityCapabilityPair
            }).filter(pair -> pair.value != null)
                    .map(KeyValuePair2::toKeyValueString);

            ObservableStream<String> secondPart = RxPlugins.stream(
                    new ValueSubject("ContactlessMposPilot"), false
            );

            // Logs the numeric limits before formatting, so disabled ones appear as Long.MAX_VALUE
            // or 0.
            Log2.log(new EmvConfigLog(aid, limitWithoutDevice, limitOnDevice, limitForceCvm, floorLimitIfNoPin, floorLimit));

            // Stays empty when no CardScheme2 constant has a matching aid; the first match wins.
            String appConfigName = "";
            for (CardScheme2 configName : CardScheme2.values()) {
                if (configName.aid.equals(aid)) {
                    appConfigName = configName.label;
                    break;
                }
            }

            // Joins both streams and chains their close handlers on the joined stream
            final AbstractPipeline secondStage = (AbstractPipeline) secondPart;
            final SourceSpliterator secondSplitter = secondStage.spliterator();
            final AbstractPipeline firstStage = (AbstractPipeline) firstPart;
            final SourceSpliterator firstSplitter = firstStage.spliterator();
            // The ContactlessMposPilot part comes first, and the joined stream is parallel if
            // either source is.
            final ObservableStream<String> joined = RxPlugins.stream(
                    new StreamParts.ConcatSplitter<>(secondSplitter, firstSplitter),
                    secondStage.sourceStage.parallel || firstStage.sourceStage.parallel
            );
            final Runnable closeBoth = new CloseBothRunnable(secondPart, firstPart);
            final AbstractPipeline joinedStage = (AbstractPipeline) joined;
            // A joined stream that is already linked or consumed is rejected before its close
            // action is changed.
            if (joinedStage.linkedOrConsumed) {
                throw new IllegalStateException("stream has already been operated upon or closed");
            }
            final AbstractPipeline sourceStage = joinedStage.sourceStage;
            final Runnable closeAction = sourceStage.closeAction;
            // Chains closeBoth after any existing close action instead of replacing it, so closing
            // the joined stream closes both sources.
            sourceStage.closeAction = closeAction != null ? new ComposedCloseRunnable(closeAction, closeBoth) : closeBoth;

            final String[] array = joined.toArray(String[]::new);

            return new AidConfig(
                    aid,
                    7,
                    appConfigName,
                    true,
                    "02",
                    array);
        }
        return null;
    }
}
