package ixrarex.payment;

/**
 * Turns a reader type from the terminal configuration into the reader type the app offers: its
 * model and its display text.
 */
public class ReaderTypeMapper extends NullSafeConverter<ReaderTypesResponse.ReaderType, CardReaderTypeToUse> {

    @Override
    public CardReaderTypeToUse convert(ReaderTypesResponse.ReaderType source) {
        return new CardReaderTypeToUse(source.getType(), source.getText());
    }
}
