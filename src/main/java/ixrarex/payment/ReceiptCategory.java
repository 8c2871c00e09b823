package ixrarex.payment;

import java.util.Locale;

/**
 * The receipt category a payment instrument's template is kept under: the instrument's type,
 * refined by its subtype where a category of that pair exists (TYPE_SUBTYPE).
 */
public enum ReceiptCategory {
    UNKNOWN,
    CARD,
    CASH,
    ALIPAY,
    ECOM,
    DYNAMIC_QR,
    OTHER,
    M_VISA;

    /**
     * The category of type and subtype, matched by name ignoring case: the pair first, then the
     * type alone; a type of no category is OTHER, a missing type UNKNOWN.
     */
    public static ReceiptCategory of(String type, String subtype) {
        if (type == null) {
            return UNKNOWN;
        }
        String name = type.toUpperCase(Locale.US);
        if (subtype != null) {
            ReceiptCategory pair = byName(name + "_" + subtype.toUpperCase(Locale.US));
            if (pair != null) {
                return pair;
            }
        }
        ReceiptCategory single = byName(name);
        return single != null ? single : OTHER;
    }

    public static ReceiptCategory byName(String name) {
        for (ReceiptCategory category : values()) {
            if (category.name().equals(name)) {
                return category;
            }
        }
        return null;
    }
}
