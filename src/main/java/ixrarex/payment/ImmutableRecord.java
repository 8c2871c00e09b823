/*
 * Immutable record of eleven values, ten strings and one ContactlessLimit, created through its
 * mutable Builder. merge returns a new record and combines each field through
 * DialogUtils.firstNonNullB, passing the other record's value first and this record's value
 * second. equals and hashCode both cover all eleven fields, so equal records hash alike. Any field
 * may be null.
 */
package ixrarex.payment;

import java.util.Objects;

public class ImmutableRecord {
    public final String firstPart;
    public final String secondPart;
    public final String thirdPart;
    public final String fourthPart;
    public final String fifthPart;
    public final String sixthPart;
    public final String seventhPart;
    public final String eighthPart;
    public final String ninthPart;
    public final ContactlessLimit tenthPart;
    public final String eleventhPart;

    /**
     * Each builder field is copied once, so reassigning builder fields afterwards leaves this
     * record unchanged. A null builder throws NullPointerException.
     */
    public ImmutableRecord(Builder builder) {
        this.firstPart = builder.firstPart;
        this.secondPart = builder.secondPart;
        this.thirdPart = builder.thirdPart;
        this.fourthPart = builder.fourthPart;
        this.fifthPart = builder.fifthPart;
        this.sixthPart = builder.sixthPart;
        this.seventhPart = builder.seventhPart;
        this.eighthPart = builder.eighthPart;
        this.ninthPart = builder.ninthPart;
        this.tenthPart = builder.tenthPart;
        this.eleventhPart = builder.eleventhPart;
    }

    /**
     * Neither input is modified, and other must be non-null because its fields are read directly.
     * Swapping the receiver and the argument swaps which value reaches firstNonNullB first.
     */
    public ImmutableRecord merge(ImmutableRecord other) {
        Builder builder = new Builder();
        builder.firstPart = DialogUtils.firstNonNullB(new String[]{other.firstPart, this.firstPart});
        builder.secondPart = DialogUtils.firstNonNullB(new String[]{other.secondPart, this.secondPart});
        builder.thirdPart = DialogUtils.firstNonNullB(new String[]{other.thirdPart, this.thirdPart});
        builder.fourthPart = DialogUtils.firstNonNullB(new String[]{other.fourthPart, this.fourthPart});
        builder.fifthPart = DialogUtils.firstNonNullB(new String[]{other.fifthPart, this.fifthPart});
        builder.sixthPart = DialogUtils.firstNonNullB(new String[]{other.sixthPart, this.sixthPart});
        builder.seventhPart = DialogUtils.firstNonNullB(new String[]{other.seventhPart, this.seventhPart});
        builder.eighthPart = DialogUtils.firstNonNullB(new String[]{other.eighthPart, this.eighthPart});
        builder.ninthPart = DialogUtils.firstNonNullB(new String[]{other.ninthPart, this.ninthPart});
        builder.tenthPart = DialogUtils.firstNonNullB(new ContactlessLimit[]{other.tenthPart, this.tenthPart});
        builder.eleventhPart = DialogUtils.firstNonNullB(new String[]{other.eleventhPart, this.eleventhPart});
        return builder.build();
    }

    @Override
    public boolean equals(Object object) {
        // Holds the result when no field differs; its value, true, is what equal records return.
        boolean isNotEqual = true;
        if (this == object) {
            return true;
        } else if (object != null && ImmutableRecord.class == object.getClass()) {
            ImmutableRecord immutableRecord = (ImmutableRecord) object;
            // Objects.equals treats two nulls as equal, so records missing the same fields compare
            // true; any single differing field yields false.
            return !Objects.equals(firstPart, immutableRecord.firstPart)
                    || !Objects.equals(secondPart, immutableRecord.secondPart)
                    || !Objects.equals(thirdPart, immutableRecord.thirdPart)
                    || !Objects.equals(fourthPart, immutableRecord.fourthPart)
                    || !Objects.equals(fifthPart, immutableRecord.fifthPart)
                    || !Objects.equals(sixthPart, immutableRecord.sixthPart)
                    || !Objects.equals(seventhPart, immutableRecord.seventhPart)
                    || !Objects.equals(eighthPart, immutableRecord.eighthPart)
                    || !Objects.equals(ninthPart, immutableRecord.ninthPart)
                    || !Objects.equals(tenthPart, immutableRecord.tenthPart)
                    || !Objects.equals(eleventhPart, immutableRecord.eleventhPart)
                    ? false
                    : isNotEqual;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts null fields and uses the same eleven fields as equals.
        return Objects.hash(this.firstPart, this.secondPart, this.thirdPart, this.fourthPart, this.fifthPart, this.sixthPart, this.seventhPart, this.eighthPart, this.ninthPart, this.tenthPart, this.eleventhPart);
    }

    /**
     * Mutable staging object in which every field starts null. build can be called repeatedly, and
     * each call yields a separate record.
     */
    public static class Builder {

        public String firstPart;
        public String secondPart;
        public String thirdPart;
        public String fourthPart;
        public String fifthPart;
        public String sixthPart;
        public String seventhPart;
        public String eighthPart;
        public String ninthPart;
        public ContactlessLimit tenthPart;
        public String eleventhPart;

        public ImmutableRecord build() {
            return new ImmutableRecord(this);
        }
    }
}
