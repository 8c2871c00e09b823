/*
 * Builds the reader configuration that Gson serializes under READER_PROFILES: a fixed two-entry
 * EmvAppConfig array. The first entry carries the terminal tags from TerminalTagsBuilder, the
 * second a purchase and a refund TransactionProfile. Each profile holds one transaction type name
 * and one converted entry per application id.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ReaderConfig {
    @SerializedName("READER_PROFILES")
    @FieldSerialization
    private EmvAppConfig profiles[];

    public ReaderConfig(TerminalTagsBuilder terminalTagsBuilder, List<ApplicationId> applicationIds) {
        profiles = new EmvAppConfig[2];
        profiles[0] = new EmvAppConfig(
                "MPOS",
                "Multi",
                "initNoData",
                "PPS_MChip1",
                terminalTagsBuilder.tags
        );
        profiles[1] = new EmvAppConfig(
                "PPS_MChip1",
                "Single",
                "V3Test",
                "initMposTerm",
                new TransactionProfile[] {
                        buildTransactionProfile(TerminalTransactionType.TRANSACTION_TYPE_PURCHASE, applicationIds),
                        buildTransactionProfile(TerminalTransactionType.TRANSACTION_TYPE_REFUND, applicationIds)
                }
        );
    }

    public final TransactionProfile buildTransactionProfile(TerminalTransactionType transactionType, List<ApplicationId> applicationIds) {
        String [] trx = {transactionType.name()};
        ArrayList emvConfigList = new ArrayList<>();
        // A null list yields a profile with an empty config list; each application id gets its own
        // EmvConfigMapper for the profile's transaction type.
        if (applicationIds != null) {
            for (ApplicationId applicationId : applicationIds)
                emvConfigList.add(new EmvConfigMapper(transactionType).convert(applicationId));
        }

        return new TransactionProfile(trx, emvConfigList);
    }
}
