// Stand-in for the Spire Bluetooth PIN pad library (ru.fenvavo.util.spirelib): one contactless kernel's settings for an application.
package ru.fenvavo.util.spirelib.firmware.data.contactless;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class KernelConfiguration {
    /** Setting name -> value (Boolean or hex String), in the order they were set. */
    public final Map<String, Object> values;

    KernelConfiguration(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public static class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();

        private Builder set(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public Builder priorityIndicator(String v) { return set("priorityIndicator", v); }
        public Builder performStatusCheck(boolean v) { return set("performStatusCheck", v); }
        public Builder allowStatusCheck(boolean v) { return set("allowStatusCheck", v); }
        public Builder performZeroAmountCheck(boolean v) { return set("performZeroAmountCheck", v); }
        public Builder allowZeroAmount(boolean v) { return set("allowZeroAmount", v); }
        public Builder onlineCryptogramOnZeroAmount(boolean v) { return set("onlineCryptogramOnZeroAmount", v); }
        public Builder performFloorLimitCheck(boolean v) { return set("performFloorLimitCheck", v); }
        public Builder performTransactionLimitCheck(boolean v) { return set("performTransactionLimitCheck", v); }
        public Builder performCvmRequiredLimitCheck(boolean v) { return set("performCvmRequiredLimitCheck", v); }
        public Builder emvSupported(boolean v) { return set("emvSupported", v); }
        public Builder allowPartialMatch(boolean v) { return set("allowPartialMatch", v); }
        public Builder noCardholderConfirmation(boolean v) { return set("noCardholderConfirmation", v); }
        public Builder allowLOA(boolean v) { return set("allowLOA", v); }
        public Builder visaTTQPresent(boolean v) { return set("visaTTQPresent", v); }
        public Builder msdSupported(boolean v) { return set("msdSupported", v); }
        public Builder visaPreProcessingRequired(boolean v) { return set("visaPreProcessingRequired", v); }
        public Builder amexProcessingRrequired(boolean v) { return set("amexProcessingRequired", v); }
        public Builder masterCardProcessingRequired(boolean v) { return set("masterCardProcessingRequired", v); }
        public Builder onDeviceCvmSupported(boolean v) { return set("onDeviceCvmSupported", v); }
        public Builder rebootAfterGPO(boolean v) { return set("rebootAfterGPO", v); }
        public Builder allowDynamicLimit(boolean v) { return set("allowDynamicLimit", v); }
        public Builder defaultTDOL(String v) { return set("defaultTDOL", v); }
        public Builder defaultDDOL(String v) { return set("defaultDDOL", v); }
        public Builder defaultUDOL(String v) { return set("defaultUDOL", v); }
        public Builder terminalCapabilities(String v) { return set("terminalCapabilities", v); }
        public Builder terminalCapabilitiesNoCvm(String v) { return set("terminalCapabilitiesNoCvm", v); }
        public Builder additionalTerminalCapabilities(String v) { return set("additionalTerminalCapabilities", v); }
        public Builder emvApplicationVersionList(String v) { return set("emvApplicationVersionList", v); }
        public Builder msdApplicationVersionList(String v) { return set("msdApplicationVersionList", v); }
        public Builder terminalActionCodeOnline(String v) { return set("terminalActionCodeOnline", v); }
        public Builder terminalActionCodeDefault(String v) { return set("terminalActionCodeDefault", v); }
        public Builder terminalActionCodeDenial(String v) { return set("terminalActionCodeDenial", v); }
        public Builder additionalTags(String v) { return set("additionalTags", v); }
        public Builder expressPayTerminalCapabilities(String v) { return set("expressPayTerminalCapabilities", v); }
        public Builder expressPayRandomNumberScope(String v) { return set("expressPayRandomNumberScope", v); }
        public Builder expressPayTerminalTransactionCapabilities(String v) { return set("expressPayTerminalTransactionCapabilities", v); }

        public KernelConfiguration build() {
            return new KernelConfiguration(values);
        }
    }
}
