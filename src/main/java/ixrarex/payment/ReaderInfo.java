/*
 * Immutable pair of a ReaderModel2 and a serial string, stored exactly as passed, nulls included.
 */
package ixrarex.payment;

public class ReaderInfo {

    public final ReaderModel2 model;
    public final String serial;

    public ReaderInfo(ReaderModel2 model, String serial) {
        this.model = model;
        this.serial = serial;
    }
}
