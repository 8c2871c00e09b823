package ixrarex.payment;

/**
 * The merchant the terminal works for, as the SDK keeps it: its name (title), INN, the name and
 * location printed for card schemes, and its category code (MCC). Any of them may be null when the
 * terminal has not received it.
 */
public class MerchantInfo {

    public final String name;
    public final String inn;
    public final String nameAndLocation;
    public final String categoryCode;

    public MerchantInfo(String name, String inn, String nameAndLocation, String categoryCode) {
        this.name = name;
        this.inn = inn;
        this.nameAndLocation = nameAndLocation;
        this.categoryCode = categoryCode;
    }
}
