/*
 * Maps a card scheme to its brand manager from the PIN entry controller's map, first recording the
 * scheme in the session holder. The scheme is stored even when it is UNSUPPORTED, which then
 * throws UnsupportedNetworkException instead of looking it up.
 */
package ixrarex.payment;

public final class SchemeMapper implements ThrowingFunction {

    public final PinEntryController schemeProvider;
    public final SessionState2 holder;

    public SchemeMapper(PinEntryController schemeProvider, SessionState2 holder) {
        this.schemeProvider = schemeProvider;
        this.holder = holder;
    }

    @Override
    public Object apply(Object value) throws UnsupportedNetworkException {
        CardScheme3 scheme = (CardScheme3) value;
        holder.scheme = scheme;
        if (scheme == CardScheme3.UNSUPPORTED) {
            throw new UnsupportedNetworkException("Can't identify payment network");
        }
        return schemeProvider.getBrandManagers().get(scheme);
    }
}
