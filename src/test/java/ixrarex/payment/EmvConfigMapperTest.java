/*
 * Checks that EmvConfigMapper turns an application record and its contactless limit into the
 * kernel's AID configuration. Gson serialises the mapper's output, and the test reads the aid, the
 * product and the ordered "Name:value" data list from the result. A purchase with enabled limits
 * and a refund with disabled ones show how the limits, TACs and capabilities are written.
 */
package ixrarex.payment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Assert;
import org.junit.Test;

import java.util.Collections;

/** The contactless kernel's AID configuration drawn from an application's limits. */
public class EmvConfigMapperTest {

    private static JsonObject convert(TerminalTransactionType type, ContactlessLimit limit, String capabilities,
            String refundCapabilities, ContactlessMode mode) {
        // RID A000000004 and PIX 1010 with one contactless limit; the three TAC strings come out
        // as TACOnline FC50BCF800, TACDenial 0000000000 and TACDefault FC50BCA000 in a purchase.
        ApplicationId app = new ApplicationId("A000000004", "1010", "0002", "01", "00", null,
                Collections.singletonList(limit), "FC50BCF800", "0000000000", "FC50BCA000", AppIdType.CONTACT,
                null, capabilities, refundCapabilities, mode, null);
        return new Gson().toJsonTree(new EmvConfigMapper(type).convert(app)).getAsJsonObject();
    }

    @Test
    public void purchaseTakesTheEnabledLimitsAndTheRecordsCapabilities() {
        // Amounts are written as twelve digits: 500000 becomes ReaderCTLNoOndevice, 100000 becomes
        // ReaderCVMRequiredLimit, and 2000 becomes ReaderContactlessFloorLimit; the builder fields
        // add the on-device limit 1000000 and the terminal floor limit 3000.
        ContactlessLimit.Builder b = new ContactlessLimit.Builder(643, "500000", "100000", "2000", true, true, true);
        b.odcvmTransactionLimit = "1000000";
        b.terminalFloorLimit = "3000";
        JsonObject config = convert(TerminalTransactionType.TRANSACTION_TYPE_PURCHASE, b.build(), "E0F8C8", "E068C8",
                new ContactlessMode(false, false));
        // The aid is the RID followed by the PIX: A000000004 + 1010.
        Assert.assertEquals("A0000000041010", config.get("aid").getAsString());
        Assert.assertEquals("MasterCard credit or debit", config.get("product").getAsString());
        // KernelConfig is F0 here and C0 when all the limit flags are off; CardDataInputCapability
        // E0 and SecurityCapability C8 match the first and last bytes of the E0F8C8 capabilities.
        Assert.assertEquals("[\"ContactlessMposPilot\",\"KernelConfig:F0\",\"ReaderCTLOndevice:000001000000\","
                + "\"ReaderCTLNoOndevice:000000500000\",\"ReaderContactlessFloorLimit:000000002000\","
                + "\"ReaderCVMRequiredLimit:000000100000\",\"TerminalFloorLimit:000000003000\","
                + "\"TerminalRiskManagementData:44FF800000000000\",\"TACDefault:FC50BCA000\","
                + "\"TACDenial:0000000000\",\"TACOnline:FC50BCF800\",\"CardDataInputCapability:E0\","
                + "\"CVMCapabilityCVMRequired:f0\",\"CVMCapabilityNoCVMRequired:08\",\"SecurityCapability:C8\"]",
                config.get("data").toString());
    }

    @Test
    public void refundWithDisabledLimitsDeniesOfflineAndFallsBackToDefaults() {
        // With all three enabled flags false, the on-device CVM check off and no floor limit, each
        // CTL and the CVM limit become 999999999999 and both floor limits become zero.
        ContactlessLimit.Builder b = new ContactlessLimit.Builder(643, "500000", "100000", "2000", false, false, false);
        b.odcvmTransactionLimitCheck = false;
        b.hasFloorLimit = false;
        // For a refund with a null mode, TACDenial becomes FFFFFFFFFF in place of the record's
        // 0000000000, and card data input and the CVM-required capability become 80 and 20.
        JsonObject config = convert(TerminalTransactionType.TRANSACTION_TYPE_REFUND, b.build(), "E0F8C8", "E0F8",
                null);
        Assert.assertEquals("[\"ContactlessMposPilot\",\"KernelConfig:C0\",\"ReaderCTLOndevice:999999999999\","
                + "\"ReaderCTLNoOndevice:999999999999\",\"ReaderContactlessFloorLimit:000000000000\","
                + "\"ReaderCVMRequiredLimit:999999999999\",\"TerminalFloorLimit:000000000000\","
                + "\"TerminalRiskManagementData:44FF800000000000\",\"TACDefault:FC50BCA000\","
                + "\"TACDenial:FFFFFFFFFF\",\"TACOnline:FC50BCF800\",\"CardDataInputCapability:80\","
                + "\"CVMCapabilityCVMRequired:20\",\"CVMCapabilityNoCVMRequired:08\",\"SecurityCapability:C8\"]",
                config.get("data").toString());
    }
}
