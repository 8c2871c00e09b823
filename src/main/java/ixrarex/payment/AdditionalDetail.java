package ixrarex.payment;

/**
 * One extra detail of an operation as the server returned it: printed on the slip as a name and
 * value pair.
 */
public class AdditionalDetail {
    public final String name;
    public final String value;

    public AdditionalDetail(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return name + "=" + value;
    }
}
