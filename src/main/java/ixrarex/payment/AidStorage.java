package ixrarex.payment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The AIDs the terminal configuration last gave the card session. Null until saved and after clear.
 */
public class AidStorage {
    public List<ApplicationId> aids;

    public synchronized List<ApplicationId> getAids() {
        return aids;
    }

    public synchronized void saveAids(List<ApplicationId> list) throws IOException {
        aids = new ArrayList<>(list);
    }

    public synchronized void clear() throws IOException {
        aids = null;
    }
}
