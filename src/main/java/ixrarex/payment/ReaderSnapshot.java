package ixrarex.payment;

import java.util.List;

/**
 * The card readers as the SDK core sees them at one moment: the reader chosen and saved before
 * (primary, used alone when set) or else the readers the device offers.
 */
public class ReaderSnapshot {

    public final ReaderInfo primary;
    public final List<ReaderInfo> readers;

    public ReaderSnapshot(ReaderInfo primary, List<ReaderInfo> readers) {
        this.primary = primary;
        this.readers = readers;
    }
}
