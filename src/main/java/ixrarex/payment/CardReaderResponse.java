/*
 * Gson-mapped response that extends IdentifiedResponse with the terminal reader from "Reader" and
 * the list of reader commands from "Commands".
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardReaderResponse extends IdentifiedResponse {

    @SerializedName("Reader")
    @FieldSerialization
    private TerminalInfo3 reader;
    @SerializedName("Commands")
    @FieldSerialization
    private List<ReaderCommand> commands;

    /**
     * Returns the "Commands" list; the reader itself comes from getCommands below.
     */
    public List<ReaderCommand> getReader() {
        return this.commands;
    }

    public TerminalInfo3 getCommands() {
        return this.reader;
    }
}
