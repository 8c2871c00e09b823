package ixrarex.payment;

/**
 * {@link SessionConfig2} carrying the label of a {@link ResultData}.
 *
 */
public class ResultAdapter extends SessionConfig2 {

    /**
     * Label copied from the result.
     */
    public final String label;

    /**
     * Custom constructor, copying the label of the given {@link ResultData}.
     *
     * @param result The result whose label is copied.
     */
    public ResultAdapter(ResultData result) {
        // Copies the label once, so later changes to the result are not seen. A null result throws
        // NullPointerException.
        this.label = result.label;
    }
}
