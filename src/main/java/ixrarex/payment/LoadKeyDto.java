/*
 * Key-loading request that carries a terminal key. It always reports the LOAD_KEY profile.
 */
package ixrarex.payment;

public class LoadKeyDto extends ProfileSource {
    public final TerminalKey terminalKey;

    public LoadKeyDto(TerminalKey terminalKey) {
        this.terminalKey = terminalKey;
    }

    @Override
    public KeyOperation2 getProfile() {
        // Fixed for every instance, whatever key it holds.
        return KeyOperation2.LOAD_KEY;
    }

    @Override
    public String toString() {
        // Prints as LoadKeyDto{terminalKey=...}, using the key's own toString.
        return Strings.newBuilder("LoadKeyDto{terminalKey=")
                .append(terminalKey)
                .append('}').toString();
    }
}
