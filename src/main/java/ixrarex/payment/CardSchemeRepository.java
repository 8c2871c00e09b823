package ixrarex.payment;

import java.util.ArrayList;
import java.util.List;

/**
 * The card schemes the terminal is configured for, as the processing server sent them; one per
 * process (instance). Read and written under its lock.
 */
public class CardSchemeRepository {

    public static CardSchemeRepository instance;

    public final List<PaymentSystem> schemes = new ArrayList<>();

    public synchronized void setSchemes(List<PaymentSystem> list) {
        schemes.clear();
        schemes.addAll(list);
    }
}
