package ixrarex.payment;

/**
 * The totals block of a report response: the currency, then four amount and count pairs
 * (payments, refunds, reversals and the overall result).
 */
public class ResultDto {
    private String header;
    private Pair firstPair;
    private Pair secondPair;
    private Pair thirdPair;
    private Pair fourthPair;

    public String getHeader() {
        return header;
    }

    public Pair getFirstPair() {
        return firstPair;
    }

    public Pair getSecondPair() {
        return secondPair;
    }

    public Pair getThirdPair() {
        return thirdPair;
    }

    public Pair getFourthPair() {
        return fourthPair;
    }

    /**
     * An amount in minor units and the number of operations that make it.
     */
    public static class Pair {
        private Long first;
        private Integer second;

        public Long getFirst() {
            return first;
        }

        public Integer getSecond() {
            return second;
        }
    }
}
