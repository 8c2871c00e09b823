package ixrarex.payment;

/**
 * The decoder of one layout of an expanded GS1 DataBar payload: the payload's bits (information)
 * and the general-purpose field decoder over them (generalDecoder; decoder is the same one under
 * the name some layouts read it by). buildElementString gives the element string, such as
 * "(01)90012345678908(3103)001750".
 */
public abstract class RowDecoder {
    public final BitArray information;
    public final GeneralAppIdDecoder generalDecoder;
    public final GeneralAppIdDecoder decoder;

    public RowDecoder(BitArray information) {
        this.information = information;
        this.generalDecoder = new GeneralAppIdDecoder(information);
        this.decoder = this.generalDecoder;
    }

    public abstract String buildElementString() throws DecodeException, FormatException, ChecksumException2;
}
