package ixrarex.payment;

/**
 * The SDK core under the name most of its handlers use: all but its services live in AppContext.
 */
public class TransactionController extends AppContext {
    public final CoreServices services = new CoreServices();
    /** The card reader service the reader steps drive (set when the core is made). */
    public ReaderService readerService;
    /** The core holds its reader service itself: ReaderSelector reads it under this name. */
    public final TransactionController readerComponent = this;
}
