/*
 * Request task typed to ReaderImageMapper; it passes the response and style upward.
 */
package ixrarex.payment;

public class ItemScreenHolder extends RequestTask2<ReaderImageMapper> {

    public ItemScreenHolder(ReaderImageMapper response, ReaderStyle style) {
        super(response, style);
    }
}
