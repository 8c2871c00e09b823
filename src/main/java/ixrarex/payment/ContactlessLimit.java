/*
 * Immutable set of contactless limits for one currency, made by its Builder: limits arrive as
 * decimal text with check flags, and the constructor parses them into longs exposed again under
 * several names. equals, hashCode and toString use only the currency code, the texts and the
 * flags, since every number follows from those. The Builder makes the on-device CVM limit equal
 * the transaction limit and the terminal floor limit equal the floor limit unless its fields are
 * changed before build().
 */
package ixrarex.payment;

import java.io.Serializable;
import java.util.Objects;

public class ContactlessLimit extends CardLimitRecord implements Serializable {

    /**
     * Kept as given; it enters equals and hashCode but none of the parsed limits.
     */
    public final int currencyCode;

    /**
     * Flags paired with the limit texts below; each also feeds the parent record and the aliases.
     */
    public final boolean transactionLimitCheck;

    public final boolean odcvmTransactionLimitCheck;

    public final boolean cvmRequiredLimitCheck;

    public final boolean floorLimitCheck;

    public final boolean hasFloorLimit;

    /**
     * Optional; null unless set on the Builder, and carried only into equals, hashCode and
     * toString.
     */
    public final String tag9F5A;

    /**
     * Limit text as given; amount() parses it, so null or empty counts as 0.
     */
    public final String transactionLimit;

    public final String odcvmTransactionLimit;

    public final String cvmRequiredLimit;

    public final String floorLimit;

    /**
     * Passed to the parent parsed, but has no numeric alias in this class.
     */
    public final String terminalFloorLimit;

    /**
     * The limits as the reader kernels take them (CardLimitInfo): the transaction limit (primary)
     * and the on-device CVM transaction limit (secondary), the CVM required limit (count limit)
     * and the floor limit check (item flag), each number read from its decimal text (0 when
     * absent). They follow the fields above and are not compared on their own.
     */
    public final long primaryLimit;
    public final long secondaryLimit;
    public final long countLimit;
    public final boolean primaryLimitEnabled;
    public final boolean secondaryLimitEnabled;
    public final boolean countLimitEnabled;
    public final boolean itemFlag;
    /**
     * The same limits under the MIR kernel's names (MirKernel.addAid): the CVM required limit as
     * the no-CVM limit, the floor limit as a number, the on-device CVM transaction limit and its
     * check, and the transaction limit check as the no-CDCVM one.
     */
    public final long noCvmLimit;
    public final long floorLimitAmount;
    public final long cdcvmTransLimit;
    public final boolean cdcvmTransLimitCheck;
    public final boolean noCdcvmTransLimitCheck;
    /**
     * The two contactless transaction limits an amount is held against (ThresholdPredicate): A is
     * the transaction limit, B the on-device CVM transaction limit, each with its check.
     */
    public final boolean hasLimitA;
    public final long limitA;
    public final boolean hasLimitB;
    public final long limitB;

    /**
     * Passes the parent the parsed floor, CVM required, terminal floor and on-device CVM limits
     * with the flags, then copies the builder's values and derives the numeric aliases from them.
     */
    private ContactlessLimit(Builder builder) {
        super(amount(builder.floorLimit), amount(builder.cvmRequiredLimit), amount(builder.terminalFloorLimit),
                builder.hasFloorLimit, builder.transactionLimitCheck, builder.floorLimitCheck, builder.hasFloorLimit,
                builder.odcvmTransactionLimitCheck, amount(builder.odcvmTransactionLimit));
        this.currencyCode = builder.currencyCode;
        this.tag9F5A = builder.tag9F5A;
        this.transactionLimit = builder.transactionLimit;
        this.cvmRequiredLimit = builder.cvmRequiredLimit;
        this.floorLimit = builder.floorLimit;
        this.odcvmTransactionLimit = builder.odcvmTransactionLimit;
        this.terminalFloorLimit = builder.terminalFloorLimit;
        this.transactionLimitCheck = builder.transactionLimitCheck;
        this.odcvmTransactionLimitCheck = builder.odcvmTransactionLimitCheck;
        this.cvmRequiredLimitCheck = builder.cvmRequiredLimitCheck;
        this.floorLimitCheck = builder.floorLimitCheck;
        this.hasFloorLimit = builder.hasFloorLimit;
        // Example: transactionLimit " 150000" trims and parses to 150000, which also becomes
        // limitA.
        this.primaryLimit = amount(transactionLimit);
        this.secondaryLimit = amount(odcvmTransactionLimit);
        this.countLimit = amount(cvmRequiredLimit);
        this.primaryLimitEnabled = transactionLimitCheck;
        this.secondaryLimitEnabled = odcvmTransactionLimitCheck;
        this.countLimitEnabled = cvmRequiredLimitCheck;
        this.itemFlag = floorLimitCheck;
        // Aliases share their sources, so noCvmLimit always equals countLimit, cdcvmTransLimit and
        // limitB equal secondaryLimit, and the check aliases copy the same flags.
        this.noCvmLimit = countLimit;
        this.floorLimitAmount = amount(floorLimit);
        this.cdcvmTransLimit = secondaryLimit;
        this.cdcvmTransLimitCheck = odcvmTransactionLimitCheck;
        this.noCdcvmTransLimitCheck = transactionLimitCheck;
        this.hasLimitA = transactionLimitCheck;
        this.limitA = primaryLimit;
        this.hasLimitB = odcvmTransactionLimitCheck;
        this.limitB = secondaryLimit;
    }

    /**
     * Null or empty text gives 0; anything else is trimmed and parsed, so whitespace-only,
     * non-digit or out-of-range text throws NumberFormatException.
     */
    private static long amount(String limit) {
        return limit == null || limit.isEmpty() ? 0L : Long.parseLong(limit.trim());
    }

    /**
     * Compares all twelve input fields; parsed numbers are left out because they are functions of
     * those fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ContactlessLimit)) {
            return false;
        }
        ContactlessLimit that = (ContactlessLimit) o;
        return currencyCode == that.currencyCode &&
                transactionLimitCheck == that.transactionLimitCheck &&
                odcvmTransactionLimitCheck == that.odcvmTransactionLimitCheck &&
                cvmRequiredLimitCheck == that.cvmRequiredLimitCheck &&
                floorLimitCheck == that.floorLimitCheck &&
                hasFloorLimit == that.hasFloorLimit &&
                Objects.equals(tag9F5A, that.tag9F5A) &&
                Objects.equals(transactionLimit, that.transactionLimit) &&
                Objects.equals(odcvmTransactionLimit, that.odcvmTransactionLimit) &&
                Objects.equals(cvmRequiredLimit, that.cvmRequiredLimit) &&
                Objects.equals(floorLimit, that.floorLimit) &&
                Objects.equals(terminalFloorLimit, that.terminalFloorLimit);
    }

    /**
     * Hashes the same twelve fields equals compares, so equal limits hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(currencyCode,
                tag9F5A,
                transactionLimit,
                odcvmTransactionLimit,
                cvmRequiredLimit,
                floorLimit,
                terminalFloorLimit,
                transactionLimitCheck,
                odcvmTransactionLimitCheck,
                cvmRequiredLimitCheck,
                floorLimitCheck,
                hasFloorLimit);
    }

    /**
     * Quotes every text field; a null one prints as 'null'.
     */
    @Override
    public String toString() {
        return new StringBuilder()
                .append("ContactlessLimit{")
                .append("currencyCode=")
                .append(currencyCode)
                .append(", tag9F5A='")
                .append(tag9F5A).append('\'')
                .append(", transactionLimit='")
                .append(transactionLimit).append('\'')
                .append(", odcvmTransactionLimit='")
                .append(odcvmTransactionLimit).append('\'')
                .append(", cvmRequiredLimit='")
                .append(cvmRequiredLimit).append('\'')
                .append(", floorLimit='")
                .append(floorLimit).append('\'')
                .append(", terminalFloorLimit='")
                .append(terminalFloorLimit).append('\'')
                .append(", transactionLimitCheck=")
                .append(transactionLimitCheck)
                .append(", odcvmTransactionLimitCheck=")
                .append(odcvmTransactionLimitCheck)
                .append(", cvmRequiredLimitCheck=")
                .append(cvmRequiredLimitCheck)
                .append(", floorLimitCheck=")
                .append(floorLimitCheck)
                .append(", hasFloorLimit=")
                .append(hasFloorLimit)
                .append('}')
                .toString();
    }

    /**
     * Required values are final constructor arguments; the optional ones are public fields to set
     * before build().
     */
    public static class Builder {

        public final boolean transactionLimitCheck;
        public final boolean cvmRequiredLimitCheck;
        public final boolean floorLimitCheck;

        public final int currencyCode;
        public final String cvmRequiredLimit;
        public final String transactionLimit;
        public final String floorLimit;
        /**
         * Both checks default to true.
         */
        public boolean odcvmTransactionLimitCheck = true;
        public boolean hasFloorLimit = true;
        public String tag9F5A;
        public String odcvmTransactionLimit;
        public String terminalFloorLimit;

        /**
         * Argument order is currency, then the transaction, CVM required and floor limits, then
         * their three checks in the same order.
         */
        public Builder(int currencyCode,
                String transactionLimit,
                String cvmRequiredLimit,
                String floorLimit,
                boolean transactionLimitCheck,
                boolean cvmRequiredLimitCheck,
                boolean floorLimitCheck) {
            this.transactionLimit = transactionLimit;
            this.cvmRequiredLimit = cvmRequiredLimit;
            this.floorLimit = floorLimit;
            // Example: a transactionLimit of "100000" also sets secondaryLimit and limitB to
            // 100000 unless odcvmTransactionLimit is overwritten.
            this.odcvmTransactionLimit = transactionLimit;
            this.terminalFloorLimit = floorLimit;
            this.transactionLimitCheck = transactionLimitCheck;
            this.cvmRequiredLimitCheck = cvmRequiredLimitCheck;
            this.floorLimitCheck = floorLimitCheck;
            this.currencyCode = currencyCode;
        }

        /**
         * Each call makes a new record from the fields' current values, so changing the Builder
         * afterwards leaves earlier records as they are.
         */
        public ContactlessLimit build() {
            return new ContactlessLimit(this);
        }

    }

}
