/*
 * Holds the state of encoding one message into codewords: the message as Latin-1 characters, the
 * read position, the codewords produced so far and the symbol size chosen for them. Encoders read
 * through current and hasMore, append to codewords, and call updateSymbolInfo to keep
 * lastSymbolInfo large enough.
 */
package ixrarex.payment;

import java.nio.charset.Charset;

public final class EncoderContext {
    public SymbolSize symbolInfo;
    public final String msg;
    public ForceMode mode;
    public final StringBuilder codewords;
    public SymbolSpec lastSymbolInfo;
    public int skipAtEnd;
    public int newEncoding;
    public int pos;
    public SymbolSize minSymbolInfo;

    public EncoderContext(String msg) {
        // getBytes writes '?' for characters that ISO-8859-1 cannot hold. A '?' byte where the
        // message has some other character therefore means the message is rejected.
        byte[] bytes = msg.getBytes(Charset.forName("ISO-8859-1"));
        StringBuilder sb = new StringBuilder(bytes.length);
        int length = bytes.length;
        for (int i = 0; i < length; i++) {
            // Masking with 255 turns the signed byte back into its 0 to 255 Latin-1 value.
            char c = (char) (bytes[i] & 255);
            if (c == '?' && msg.charAt(i) != '?') {
                throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
            }
            sb.append(c);
        }
        this.msg = sb.toString();
        this.mode = ForceMode.FORCE_NONE;
        this.codewords = new StringBuilder(msg.length());
        this.newEncoding = -1;
    }

    public int length() {
        return this.codewords.length();
    }

    public char current() {
        return this.msg.charAt(this.pos);
    }

    public void updateSymbolInfo() {
        updateSymbolInfo(length());
    }

    /**
     * A new symbol is looked up only when none has been chosen or len exceeds the current
     * capacity, so the chosen symbol never shrinks.
     */
    public void updateSymbolInfo(int len) {
        SymbolSpec last = this.lastSymbolInfo;
        if (last == null || len > last.capacity) {
            this.lastSymbolInfo = SymbolSpec.find(len, this.mode, this.symbolInfo, this.minSymbolInfo, true);
        }
    }

    /**
     * The last skipAtEnd characters are left out of what counts as remaining input.
     */
    public boolean hasMore() {
        return this.pos < this.msg.length() - this.skipAtEnd;
    }
}
