package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * Message about the operations list: it carries the selection of operations it is about, and the
 * terminal data it was built from.
 */
public abstract class BaseSendRequest extends BaseMessage {

    @FieldSerialization
    @SerializedName("Filter")
    public final ReaderOptions options;

    public final transient Object terminalData;

    public BaseSendRequest(ReaderOptions options, Object terminalData) {
        this.options = options;
        this.terminalData = terminalData;
    }
}
