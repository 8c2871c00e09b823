/*
 * Request task for card-reader-type parameters that passes the params and reader style straight to
 * RequestTask2.
 */
package ixrarex.payment;

public class TimedRequestHandler extends RequestTask2<ParamsHolder2<CardReaderTypeToUse>> {

    public TimedRequestHandler(ParamsHolder2<CardReaderTypeToUse> params, ReaderStyle type) {
        super(params, type);
    }
}
