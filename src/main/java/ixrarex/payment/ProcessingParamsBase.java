/*
 * Its protected no-argument constructor passes a new default Builder to ProcessingParams.
 */
package ixrarex.payment;

public class ProcessingParamsBase extends ProcessingParams {
    protected ProcessingParamsBase() {
        super(new Builder());
    }
}
