/*
 * Process-wide holder for the last transaction record. init creates it, and getInstance throws
 * IllegalStateException until init has run. Setters update the SerializableRecord under the
 * instance lock and then persist it to SecureStorage under "LastTransactionID:" plus the record
 * title. Nothing is saved while the title is null or empty, so setInformationReader must set a
 * title before any save can write. findFailedTransaction reads the stored records back and returns
 * the detail of the first one that ActiveTransactionFilter keeps.
 */
package ixrarex.payment;

import java.util.NoSuchElementException;
import java.util.Objects;

public class LastTransactionStore {
    /**
     * Each init call replaces this with a fresh store, so the record held by an earlier instance
     * is dropped.
     */
    public static LastTransactionStore instance;

    public SerializableRecord info;

    public static synchronized void init() {
        instance = new LastTransactionStore();
    }

    public static synchronized LastTransactionStore getInstance() {
        if (instance == null) {
            throw new IllegalStateException("LanguageCore information holder has not been initialized!");
        }

        return instance;
    }

    public LastTransactionStore() {
        info = new SerializableRecord();
    }

    /**
     * The description becomes the record title, which saveLastTransaction uses to build the
     * storage key.
     */
    public void setInformationReader(ReaderModel2 reader, String description) {
        Log2.log("setInformationReader");

        if (info != null) {
            synchronized (this) {
                info.title = description;

                Objects.requireNonNull(info);
            }
        }
    }

    /**
     * Stores the last transaction and saves it to storage.
     *
     * @param transaction Last Transaction
     */
    public void setLastTransaction(RecordDetail transaction) {
        Log2.log("setLastTransaction");

        if (info != null) {
            synchronized (this) {
                this.info.detail = transaction;
            }

            // The save runs after the lock is released, and it writes only when a title has been
            // set.
            saveLastTransaction();
        }
    }

    /**
     * Set last reversal data if the transaction has been reversal.
     */
    public void setLastReversalData(ReversalData reversalData) {
        Log2.log("setLastReversalData");

        if (info != null) {
            synchronized (this) {
                Objects.requireNonNull(info);
            }

            saveLastTransaction();
        }
    }

    /**
     * Returns null both when no stored record passes the filters and when any read or
     * deserialization fails. The NoSuchElementException for an empty result is caught and logged
     * like any other error.
     */
    public RecordDetail findFailedTransaction() {
        Log2.log("isExistFailTransaction");

        RecordDetail value = null;
        try {
            // Every key in secure storage is streamed, kept only if LastTransactionIdFilter
            // accepts it, and then read and deserialized into a record.
            ObservableStream secureKeys = RxPlugins.streamOf(SecureStorage.getInstance().getAllKeys2());
            ObservableStream lastTransactionsKeys = ((ReferencePipeline) secureKeys).filter(LastTransactionIdFilter.INSTANCE);
            Mapper<String, Object> valueReader = SecureStorage.getInstance()::readOrThrow;
            ObservableStream jsonValues = ((ReferencePipeline) lastTransactionsKeys).map(valueReader);
            ObservableStream transactionHolderInfoList = ((ReferencePipeline) jsonValues).map(RecordDeserializer.INSTANCE);
            ObservableStream failedTransactionInfoList = ((ReferencePipeline) transactionHolderInfoList).filter(new ActiveTransactionFilter(this));
            Object first = ((ReferencePipeline) ((ReferencePipeline) failedTransactionInfoList).map(ValueExtractor.INSTANCE)).findFirst().value;
            if (first == null) {
                throw new NoSuchElementException("No value present");
            }
            value = (RecordDetail) first;
        } catch (Exception e) {
            Log2.logError(e);
        }
        return value;
    }


    public final void saveLastTransaction() {
        Log2.log("saveLastTransactionDataBase");

        if (info != null) {
            String t = info.title;
            // Example: a title of "T1" writes the record under "LastTransactionID:T1". A write
            // failure is logged and not rethrown.
            if (t != null && t.length() > 0) try {
                SecureStorage.getInstance().writeValue("LastTransactionID:" + info.title, info);
            } catch (Exception e) {
                Log2.logError(e);
            }

        }
    }
}
