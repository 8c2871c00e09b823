package ixrarex.payment;

import java.util.List;

/**
 * The card readers the kernel offers: a configured default reader (used alone when
 * useDefaultReader is set) or the readers found.
 */
public class ReaderList {
    public final boolean useDefaultReader;
    public final ReaderInfo defaultReader;
    public final List<ReaderInfo> readers;

    public ReaderList(boolean useDefaultReader, ReaderInfo defaultReader, List<ReaderInfo> readers) {
        this.useDefaultReader = useDefaultReader;
        this.defaultReader = defaultReader;
        this.readers = readers;
    }
}
