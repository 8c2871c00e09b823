package ixrarex.payment;

import com.example.dmitry.roamlib.external.ApplicationIdentifier;

import java.util.ArrayList;
import java.util.List;

/**
 * The applications (AIDs) a ROAM reader loads for one interface: the entries for that interface,
 * or for no particular one.
 */
public class AidListBuilder {
    public final List<TransactionParams2> entries;
    public final CardEntryMode2 entryMode;

    public AidListBuilder(List<TransactionParams2> entries, CardEntryMode2 entryMode) {
        this.entries = entries;
        this.entryMode = entryMode;
    }

    /** direction and currencyCode are the defaults the list is loaded with; they are logged. */
    public List<ApplicationIdentifier> build(TransactionType7 direction, String currencyCode) {
        List<ApplicationIdentifier> aids = new ArrayList<>();
        if (entries == null) {
            return aids;
        }
        for (TransactionParams2 entry : entries) {
            if (entry.entryMode == null || entry.entryMode == CardEntryMode2.UNKNOWN || entry.entryMode == entryMode) {
                aids.add(new ApplicationIdentifier(entry.aid));
            }
        }
        Log2.debug("%s AIDs for %s, %s: %d", entryMode, direction, currencyCode, aids.size());
        return aids;
    }
}
