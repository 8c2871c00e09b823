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
    /** Filled from the operation's access configuration (GetOperationAccess); null otherwise. */
    public String address;
    public String city;
    public String phone;
    public String legalName;

    public MerchantInfo(String name, String inn, String nameAndLocation, String categoryCode) {
        this.name = name;
        this.inn = inn;
        this.nameAndLocation = nameAndLocation;
        this.categoryCode = categoryCode;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getInn() {
        return inn;
    }

    public String getPhone() {
        return phone;
    }

    public String getLegalName() {
        return legalName;
    }

    public String getCode() {
        return categoryCode;
    }
}
