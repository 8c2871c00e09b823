package ixrarex.payment;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * An ASN.1 object identifier in its dotted form, such as "2.16.840.1.101.3.4". The first arc is
 * 0, 1 or 2; every arc is a decimal number without leading zeros.
 */
public class ObjectIdentifier {

    private static final ConcurrentMap<String, ObjectIdentifier> pool = new ConcurrentHashMap<>();

    public final String identifier;

    public ObjectIdentifier(String identifier) {
        if (identifier == null) {
            throw new NullPointerException("'identifier' cannot be null");
        }
        if (!isValidIdentifier(identifier)) {
            throw new IllegalArgumentException("string " + identifier + " not an OID");
        }
        this.identifier = identifier;
    }

    /**
     * The identifier one or more arcs below base, such as base "1.3.101" with branch "112".
     */
    public ObjectIdentifier(ObjectIdentifier base, String branch) {
        if (!isValidBranch(branch, 0)) {
            throw new IllegalArgumentException("string " + branch + " not a valid OID branch");
        }
        this.identifier = base.identifier + "." + branch;
    }

    /**
     * The shared instance for this identifier: the first one interned stands for all equal ones.
     */
    public ObjectIdentifier intern() {
        ObjectIdentifier shared = pool.putIfAbsent(identifier, this);
        return shared == null ? this : shared;
    }

    private static boolean isValidIdentifier(String identifier) {
        if (identifier.length() < 3 || identifier.charAt(1) != '.') {
            return false;
        }
        char first = identifier.charAt(0);
        if (first < '0' || first > '2') {
            return false;
        }
        return isValidBranch(identifier, 2);
    }

    /**
     * Whether the text from start on is a dot-separated list of arcs.
     */
    private static boolean isValidBranch(String branch, int start) {
        int digitCount = 0;
        int pos = branch.length();
        while (--pos >= start) {
            char ch = branch.charAt(pos);
            if (ch == '.') {
                // an empty arc, or one with a leading zero
                if (digitCount == 0 || (digitCount > 1 && branch.charAt(pos + 1) == '0')) {
                    return false;
                }
                digitCount = 0;
            } else if ('0' <= ch && ch <= '9') {
                digitCount++;
            } else {
                return false;
            }
        }
        return digitCount != 0 && !(digitCount > 1 && branch.charAt(pos + 1) == '0');
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ObjectIdentifier && identifier.equals(((ObjectIdentifier) o).identifier);
    }

    @Override
    public int hashCode() {
        return identifier.hashCode();
    }

    @Override
    public String toString() {
        return identifier;
    }
}
