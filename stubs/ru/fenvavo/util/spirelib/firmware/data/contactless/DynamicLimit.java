// Stand-in for the Spire Bluetooth PIN pad library (ru.fenvavo.util.spirelib): one set of contactless limits, chosen by program id.
package ru.fenvavo.util.spirelib.firmware.data.contactless;

public class DynamicLimit {
    public final boolean performZeroAmountCheck;
    public final boolean performFloorLimitCheck;
    public final boolean performCvmRequiredLimitCheck;
    public final boolean performTransactionLimitCheck;
    public final String transactionLimit;
    public final String cvmRequiredLimit;
    public final String floorLimit;
    public final String programId;

    DynamicLimit(Builder b) {
        performZeroAmountCheck = b.performZeroAmountCheck;
        performFloorLimitCheck = b.performFloorLimitCheck;
        performCvmRequiredLimitCheck = b.performCvmRequiredLimitCheck;
        performTransactionLimitCheck = b.performTransactionLimitCheck;
        transactionLimit = b.transactionLimit;
        cvmRequiredLimit = b.cvmRequiredLimit;
        floorLimit = b.floorLimit;
        programId = b.programId;
    }

    public static class Builder {
        private boolean performZeroAmountCheck;
        private boolean performFloorLimitCheck;
        private boolean performCvmRequiredLimitCheck;
        private boolean performTransactionLimitCheck;
        private String transactionLimit;
        private String cvmRequiredLimit;
        private String floorLimit;
        private String programId;

        public Builder performZeroAmountCheck(boolean v) { performZeroAmountCheck = v; return this; }
        public Builder performFloorLimitCheck(boolean v) { performFloorLimitCheck = v; return this; }
        public Builder performCvmRequiredLimitCheck(boolean v) { performCvmRequiredLimitCheck = v; return this; }
        public Builder performTransactionLimitCheck(boolean v) { performTransactionLimitCheck = v; return this; }
        public Builder transactionLimit(String v) { transactionLimit = v; return this; }
        public Builder cvmRequiredLimit(String v) { cvmRequiredLimit = v; return this; }
        public Builder floorLimit(String v) { floorLimit = v; return this; }
        public Builder programId(String v) { programId = v; return this; }

        public DynamicLimit build() {
            return new DynamicLimit(this);
        }
    }
}
