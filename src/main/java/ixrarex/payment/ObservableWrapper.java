/*
 * Passes manual application-selection parameters and a ReaderStyle unchanged to RequestTask2.
 */
package ixrarex.payment;

public class ObservableWrapper extends RequestTask2<ParamsHolder2<ApplicationIdForManualSelection>> {
    public ObservableWrapper(ParamsHolder2<ApplicationIdForManualSelection> params, ReaderStyle style) {
        super(params, style);
    }
}
