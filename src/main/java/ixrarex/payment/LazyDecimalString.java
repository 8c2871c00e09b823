/*
 * A Number backed by the decimal text it was built from. Nothing is parsed until a value is asked
 * for, and every numeric accessor parses the string again. toString gives back the text unchanged.
 * Equality and hashing compare the text, not the number, so "1.0" and "1" are not equal.
 */
package ixrarex.payment;

import java.math.BigDecimal;

public final class LazyDecimalString extends Number {

    public final String value;

    public LazyDecimalString(String value) {
        this.value = value;
    }

    @Override
    public double doubleValue() {
        // Text that is not a number throws NumberFormatException, and a null value throws
        // NullPointerException.
        return Double.parseDouble(value);
    }

    @Override
    public float floatValue() {
        return Float.parseFloat(value);
    }

    @Override
    public int intValue() {
        // Tries int first, then long cut down to its low 32 bits, then BigDecimal, which drops any
        // fraction. For example, "3000000000" fails as an int, parses as a long and becomes
        // -1294967296, while "2.5" fails both and gives 2. Text that none of the parsers accept
        // throws from BigDecimal.
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException nfe1) {
            try {
                return (int) Long.parseLong(value);
            } catch (NumberFormatException nfe2) {
                return new BigDecimal(value).intValue();
            }
        }
    }

    @Override
    public long longValue() {
        // Text with a fraction falls through to BigDecimal, so "12.9" gives 12.
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException nfe1) {
            return new BigDecimal(value).longValue();
        }
    }

    @Override
    public String toString() {
        return value;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LazyDecimalString) {
            LazyDecimalString other = (LazyDecimalString) obj;
            return value == other.value || value.equals(other.value);
        }
        return false;
    }
}
