/*
 * Holds a built-in table of contactless kernel configuration profiles, which Gson writes and reads
 * under the key DATA_PROFILES. Each ContactlessProfile pairs a name with an array of
 * TerminalParameter entries, and each entry carries a descriptive label, a tag string, a value
 * string and an array of context labels. The first profile, ContactlessMposPilot, bundles 31
 * parameters: 24 marked both EMV and EMV/DE, then 7 marked EMV/DE only. Every later profile holds
 * a single parameter, except NoDefaultAlwaysMS, which holds two.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * The class declares no constructor, so Gson builds it with the implicit no-argument one. The
 * initializer below therefore runs first, and the array is replaced only when the JSON carries a
 * DATA_PROFILES entry.
 */
public class EmvProfileTable {
    /**
     * TerminalParameter is built with two argument orders. In the first profile and in
     * NoDefaultAlwaysMS the string array comes last. Everywhere else it sits third, followed by
     * one value string and sometimes a further string such as K, RA, K:RA or K:ACT:DET. The arrays
     * hold only the labels EMV, EMV/DE, DE or Always. One tag can appear in several profiles with
     * different value strings: DF8124 has a nonzero value in the first profile and all zeros in
     * ReaderCTLNoOndevice, so a tag alone does not identify one entry.
     */
    @SerializedName("DATA_PROFILES") @FieldSerialization private ContactlessProfile[] profiles = {
        new ContactlessProfile("ContactlessMposPilot",
        new TerminalParameter[]{
            new TerminalParameter("Account Type", "5F57", "", new String[]{"EMV", "EMV/DE"}),
            new TerminalParameter("Acquirer Identifier", "9F01", "", new String[]{"EMV", "EMV/DE"}),
            new TerminalParameter("Application Version Number (Reader)", "9F09", "0002", new String[]{"EMV", "EMV/DE"}),
            new TerminalParameter("Card Data Input Capability", "DF8117", "00", new String[]{"EMV", "EMV/DE"}),
            new TerminalParameter("CVM Capability - CVM Required", "DF8118", "08", new String[]{"EMV", "EMV/DE"}),
            new TerminalParameter("CVM Capability - No CVM Required", "DF8119", "08", new String[]{"EMV", "EMV/DE"}),
            new TerminalParameter("Default UDOL", "DF811A", "9F6A04", new String[]{"EMV", "EMV/DE"}),
            new TerminalParameter("Kernel ConfigurationDto", "DF811B", "20", new String[]{"EMV", "EMV/DE"}),
            new TerminalParameter("Mag-stripe Application Version Number (Reader)", "9F6D", "0001", new String[]{"EMV", "EMV/DE"}),
            new TerminalParameter("Mag-stripe CVM Capability - CVM Required", "DF811E", "10", new String[]{"EMV", "EMV/DE"}),
            new TerminalParameter("Mag-stripe CVM Capability - No CVM Required", "DF812C", "00", new String[]{"EMV", "EMV/DE"}),
            new TerminalParameter("Max Lifetime of Torn Transaction Log Record", "DF811C", "0E10", new String[]{"EMV", "EMV/DE"}),
            new TerminalParameter("Max Number of Torn Transaction Log Records", "DF811D", "05", new String[]{"EMV", "EMV/DE"}),
            new TerminalParameter("Mobile Support Indicator", "9F7E", "03", new String[]{"EMV", "EMV/DE"}),
            new TerminalParameter("Reader Contactless Floor Limit", "DF8123", "000000000000", new String[]{"EMV", "EMV/DE"}),
            new TerminalParameter("Reader Contactless Transaction Limit (No On-device CVM)", "DF8124", "000000030000", new String[]{"EMV", "EMV/DE"}),
            new TerminalParameter("Reader Contactless Transaction Limit (On-device CVM)", "DF8125", "000000050000", new String[]{"EMV", "EMV/DE"}),
            new TerminalParameter("Reader CVM Required Limit", "DF8126", "000000000000", new String[]{"EMV", "EMV/DE"}),
            new TerminalParameter("Security Capability", "DF811F", "08", new String[]{"EMV", "EMV/DE"}),
            new TerminalParameter("Terminal Action Code - Default", "DF8120", "840000000C", new String[]{"EMV", "EMV/DE"}),
            new TerminalParameter("Terminal Action Code - Denial", "DF8121", "844000000C", new String[]{"EMV", "EMV/DE"}),
            new TerminalParameter("Terminal Action Code - Online", "DF8122", "8420008000", new String[]{"EMV", "EMV/DE"}),
            new TerminalParameter("Terminal Capabilities", "9F33", "", new String[]{"EMV", "EMV/DE"}),
            new TerminalParameter("Terminal Risk Management Data", "9F1D", "0C00000000000000", new String[]{"EMV", "EMV/DE"}),
            new TerminalParameter("DS AC Type", "DF8108", "", new String[]{"EMV/DE"}),
            new TerminalParameter("DS Input (Card)", "DF60", "", new String[]{"EMV/DE"}),
            new TerminalParameter("DS Input (Term)", "DF8109", "", new String[]{"EMV/DE"}),
            new TerminalParameter("DS ODS Info", "DF62", "", new String[]{"EMV/DE"}),
            new TerminalParameter("DS ODS Info For Reader", "DF810A", "", new String[]{"EMV/DE"}),
            new TerminalParameter("DS ODS Term", "DF63", "", new String[]{"EMV/DE"}),
            new TerminalParameter("DSVN Term", "DF810D", "", new String[]{"EMV/DE"})
        }),
        new ContactlessProfile("AFL",
        new TerminalParameter[]{
            new TerminalParameter("Application File Locator", "94", new String[]{"Always"}, "00000000")
        }),
        new ContactlessProfile("DSODSInfo",
        new TerminalParameter[]{
            new TerminalParameter("DS ODS Info", "DF62", new String[]{"Always"}, "")
        }),
        new ContactlessProfile("DSODSInforop",
        new TerminalParameter[]{
            new TerminalParameter("DS ODS Info", "DF62", new String[]{"Always"}, "", "RA")
        }),
        new ContactlessProfile("KernelConfig",
        new TerminalParameter[]{
            new TerminalParameter("Kernel ConfigurationDto", "DF811B", new String[]{"Always"}, "00")
        }),
        new ContactlessProfile("MSNoCVM",
        new TerminalParameter[]{
            new TerminalParameter("Mag-stripe CVM Capability - No CVM Required", "DF812C", new String[]{"Always"}, "00")
        }),
        new ContactlessProfile("NoDefaultAlwaysMS",
        new TerminalParameter[]{
            new TerminalParameter("Mobile Support Indicator", "9F7E", "", new String[]{"Always"}),
            new TerminalParameter("Terminal Identification", "9F1C", "", new String[]{"Always"})
        }),
        new ContactlessProfile("PCVC3Track2",
        new TerminalParameter[]{
            new TerminalParameter("Track 2 Bit Map for CVC3 (PCVC3 Track 2)", "9F65", new String[]{"Always"}, "0000")
        }),
        new ContactlessProfile("ReaderCTLNoOndevice",
        new TerminalParameter[]{
            new TerminalParameter("Reader Contactless Transaction Limit (No On-device CVM)", "DF8124",new String[]{"Always"}, "000000000000")
        }),
        new ContactlessProfile("ReaderCTLOndevice",
        new TerminalParameter[]{
            new TerminalParameter("Reader Contactless Transaction Limit (On-device CVM)", "DF8125", new String[]{"Always"}, "000000000000")
        }),
        new ContactlessProfile("ReaderCVMRequiredLimit",
        new TerminalParameter[]{
            new TerminalParameter("Reader CVM Required Limit", "DF8126", new String[]{"Always"}, "000000000000")
        }),
        new ContactlessProfile("ReaderContactlessFloorLimit",
        new TerminalParameter[]{
            new TerminalParameter("Reader Contactless Floor Limit", "DF8123", new String[]{"Always"}, "000000000000")
        }),
        new ContactlessProfile("TACDefault",
        new TerminalParameter[]{
            new TerminalParameter("Terminal Action Code - Default", "DF8120", new String[]{"EMV", "EMV/DE"}, "0000000000")
        }),
        new ContactlessProfile("TACDenial",
        new TerminalParameter[]{
            new TerminalParameter("Terminal Action Code - Denial", "DF8121", new String[]{"EMV", "EMV/DE"}, "0000000000")
        }),
        new ContactlessProfile("TACOnline",
        new TerminalParameter[]{
            new TerminalParameter("Terminal Action Code - Online", "DF8122", new String[]{"EMV", "EMV/DE"}, "0000000000")
        }),
        new ContactlessProfile("TerminalType",
        new TerminalParameter[]{
            new TerminalParameter("Terminal Type", "9F35", new String[]{"EMV", "EMV/DE"}, "00")
        }),
        new ContactlessProfile("CardDataInputCapability",
        new TerminalParameter[]{
            new TerminalParameter("Card Data Input Capability", "DF8117", new String[]{"EMV", "EMV/DE"}, "00")
        }),
        new ContactlessProfile("TerminalCapabilities",
        new TerminalParameter[]{
            new TerminalParameter("Terminal Capabilities", "9F33", new String[]{"EMV", "EMV/DE"}, "000000")
        }),
        new ContactlessProfile("AdditionalTerminalCapabilities",
        new TerminalParameter[]{
            new TerminalParameter("Additional Terminal Capabilities", "9F40", new String[]{"EMV", "EMV/DE"}, "0000000000")
        }),
        new ContactlessProfile("ApplicationDiscretionaryData",
        new TerminalParameter[]{
            new TerminalParameter("Application Discretionary Data", "9F05", new String[]{"Always"}, "", "K:RA")
        }),
        new ContactlessProfile("SecurityCapability",
        new TerminalParameter[]{
            new TerminalParameter("Security Capability", "DF811F", new String[]{"EMV", "EMV/DE"}, "08")
        }),
        new ContactlessProfile("MobileSupportIndicator",
        new TerminalParameter[]{
            new TerminalParameter("Mobile Support Indicator", "9F7E", new String[]{"EMV", "EMV/DE"}, "02")
        }),
        new ContactlessProfile("BalanceReadBeforeGenAC",
        new TerminalParameter[]{
            new TerminalParameter("Balance Read Before Gen AC", "DF8104", new String[]{"EMV", "EMV/DE"}, "", "K:ACT:DET")
        }),
        new ContactlessProfile("BalanceReadAfterGenAC",
        new TerminalParameter[]{
            new TerminalParameter("Balance Read After Gen AC", "DF8105", new String[]{"EMV", "EMV/DE"}, "", "K:ACT:DET")
        }),
        new ContactlessProfile("MaxLifetimeOfTornTransactionLogRecord",
        new TerminalParameter[]{
            new TerminalParameter("Max Lifetime of Torn Transaction Log Record", "DF811C", new String[]{"EMV", "EMV/DE"}, "0000", "K")
        }),
        new ContactlessProfile("MaxNumberOfTornTransactionLogRecords",
        new TerminalParameter[]{
            new TerminalParameter("Max Number of Torn Transaction Log Records", "DF811D", new String[]{"EMV", "EMV/DE"}, "00", "K")
        }),
        new ContactlessProfile("CVMCapabilityCVMRequired",
        new TerminalParameter[]{
            new TerminalParameter("CVM Capability - CVM Required", "DF8118", new String[]{"EMV", "EMV/DE"}, "60", "K")
        }),
        new ContactlessProfile("CVMCapabilityNoCVMRequired",
        new TerminalParameter[]{
            new TerminalParameter("CVM Capability - No CVM Required", "DF8119", new String[]{"EMV", "EMV/DE"}, "08", "K")
        }),
        new ContactlessProfile("MagstripeCVMCapabilityCVMRequired",
        new TerminalParameter[]{
            new TerminalParameter("Mag-stripe CVM Capability - CVM Required", "DF811E", new String[]{"Always"}, "00", "K")
        }),
        new ContactlessProfile("MagstripeCVMCapabilityNoCVMRequired",
        new TerminalParameter[]{
            new TerminalParameter("Mag-stripe CVM Capability - No CVM Required", "DF812C", new String[]{"EMV", "EMV/DE"}, "00", "K")
        }),
        new ContactlessProfile("ProceedToFirstWriteFlag",
        new TerminalParameter[]{
            new TerminalParameter("Proceed To First Write Flag", "DF8110", new String[]{"Always"}, "", "K:ACT:DET")
        }),
        new ContactlessProfile("TagsToRead",
        new TerminalParameter[]{
            new TerminalParameter("Tags To Read", "DF8112", new String[]{"DE", "EMV/DE"}, "", "K:ACT:DET")
        }),
        new ContactlessProfile("TransactionLog",
        new TerminalParameter[]{
            new TerminalParameter("Transaction Log", "DF8150", new String[]{"DE", "EMV/DE"}, "")
        }),
        new ContactlessProfile("DSRequestedOperatorID",
        new TerminalParameter[]{
            new TerminalParameter("DS Requested Operator ID", "9F5C", new String[]{"EMV/DE"}, "", "K:ACT:DET")
        }),
        new ContactlessProfile("DSVNTerm",
        new TerminalParameter[]{
            new TerminalParameter("DSVN Term", "DF810D", new String[]{"EMV/DE"}, "", "K")
        }),
        new ContactlessProfile("DSID",
        new TerminalParameter[]{
            new TerminalParameter("DS ID", "9F5E", new String[]{"EMV/DE"}, "", "K:RA")
        }),
        new ContactlessProfile("ApplicationCapabilitiesInformation",
        new TerminalParameter[]{
            new TerminalParameter("Application Capabilities Information", "9F5D", new String[]{"EMV", "EMV/DE"}, "", "K:RA")
        }),
        new ContactlessProfile("TagsToWriteBeforeGenAC",
        new TerminalParameter[]{
            new TerminalParameter("Tags To Write Before Gen AC", "FF8102", new String[]{"EMV/DE"}, "", "K:ACT:DET")
        }),
        new ContactlessProfile("TagsToWriteAfterGenAC",
        new TerminalParameter[]{
            new TerminalParameter("Tags To Write After Gen AC", "FF8103", new String[]{"EMV/DE"}, "", "K:ACT:DET")
        }),
        new ContactlessProfile("TargetPercentage",
        new TerminalParameter[]{
            new TerminalParameter("Target Percentage to be Used for Random Selection", "00", new String[]{"EMV", "EMV/DE"}, "00","K:ACT:DET")
        }),
        new ContactlessProfile("MaximumTargetPercentage",
        new TerminalParameter[]{
            new TerminalParameter("Maximum Target Percentage to be used for Biased Random Selection", "00",new String[]{"EMV", "EMV/DE"}, "00", "K:ACT:DET")
        }),
        new ContactlessProfile("ThresholdValue", 
        new TerminalParameter[]{
            new TerminalParameter("Threshold Value for Biased Random Selection", "00",new String[]{"EMV", "EMV/DE"}, "0001F4", "K:ACT:DET")
        }),
        new ContactlessProfile("DefaultDDOL",
        new TerminalParameter[]{
            new TerminalParameter("Default Dynamic Data Authentication Data Object List (DDOL)", "00",new String[]{"EMV", "EMV/DE"}, "9F37049F47018F019F3201", "K:ACT:DET")
        }),
        new ContactlessProfile("DefaultTDOL",
        new TerminalParameter[]{
            new TerminalParameter("Default Transaction Certificate Data Object List (TDOL)", "00",new String[]{"EMV", "EMV/DE"}, "9F0802", "K:ACT:DET")
        }),
        new ContactlessProfile("TerminalFloorLimit",
        new TerminalParameter[]{
            new TerminalParameter("Terminal Floor Limit", "9F1B", new String[]{"EMV", "EMV/DE"}, "00002710", "K:ACT:DET")
        }),
        new ContactlessProfile("ApplicationVersionNumberReader",
        new TerminalParameter[]{
            new TerminalParameter("Application Version Number", "9F09", new String[]{"EMV", "EMV/DE"}, "0002", "K:ACT:DET")
        }),
        new ContactlessProfile("MerchantCategoryCode",
        new TerminalParameter[]{
            new TerminalParameter("Merchant Category Code", "9F15", new String[]{"EMV", "EMV/DE"}, "0001", "K:ACT:DET")
        }),
        new ContactlessProfile("TerminalCountryCode",
        new TerminalParameter[]{
            new TerminalParameter("Terminal Country Code", "9F1A", new String[]{"EMV", "EMV/DE"}, "0056", "K:ACT:DET")
        }),
        new ContactlessProfile("TerminalRiskManagementData",
        new TerminalParameter[]{
            new TerminalParameter("Terminal Risk Management Data", "9F1D", new String[]{"EMV", "EMV/DE"}, "", "K")
        }),
        new ContactlessProfile("RRPrMaxGrace",
        new TerminalParameter[]{
            new TerminalParameter("Maximum Relay Resistance Grace Period", "DF8133",new String[]{"Always"}, "")
        }),
        new ContactlessProfile("RRPrMinGrace",
        new TerminalParameter[]{
            new TerminalParameter("Minimum Relay Resistance Grace Period", "DF8132", new String[]{"Always"}, "")
        }),
        new ContactlessProfile("RRPrAccuracyThreshold",
        new TerminalParameter[]{
            new TerminalParameter("Relay Resistance Accuracy Threshold", "DF8136", new String[]{"Always"},"")
        }),
        new ContactlessProfile("RRPrMismatchThreshold",
        new TerminalParameter[]{
            new TerminalParameter("Relay Resistance Transmission Time Mismatch Threshold", "DF8137",new String[]{"Always"}, "")
        }),
        new ContactlessProfile("RRPrExpectedCAPDU",
        new TerminalParameter[]{
            new TerminalParameter("Terminal Expected Transmission Time For Relay Resistance C-APDU", "DF8134",new String[]{"Always"}, "")
        }),
        new ContactlessProfile("RRPrExpectedRAPDU",
        new TerminalParameter[]{
            new TerminalParameter("Terminal Expected Transmission Time For Relay Resistance R-APDU", "DF8135",new String[]{"Always"}, "")
        })
    };
}
