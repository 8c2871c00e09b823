package ixrarex.payment;

/**
 * A result known by its label, as a fiscal repeat-by-number document (ResultAdapter) copies it.
 */
public class ResultData {
    public final String label;

    public ResultData(String label) {
        this.label = label;
    }
}
