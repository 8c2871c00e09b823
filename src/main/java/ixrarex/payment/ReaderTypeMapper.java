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

    /**
     * The app's reader model for the name of the model a device was connected as
     * (DisconnectHelper.name): the reader library's models carry the app's model names, as
     * ReaderActivator maps them by name. A missing or unknown name gives UNKNOWN.
     */
    public ReaderModel2 mapModel(String name) {
        if (name != null) {
            for (ReaderModel2 model : ReaderModel2.values()) {
                if (model.name().equals(name)) {
                    return model;
                }
            }
        }
        return ReaderModel2.UNKNOWN;
    }
}
