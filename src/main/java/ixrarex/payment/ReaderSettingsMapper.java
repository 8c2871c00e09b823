package ixrarex.payment;

/**
 * The reader connector's settings as the options its reader is activated with
 * (CardReaderTypeHandler): a copy with the same texts and values, so the activation keeps them
 * when the connector's settings are replaced later. Null stays null.
 */
public class ReaderSettingsMapper implements Mapper<RequestOptions2, RequestOptions2> {

    @Override
    public RequestOptions2 map(RequestOptions2 settings) {
        if (settings == null) {
            return null;
        }
        return new RequestOptions2(settings.localizedTexts, settings.id, settings.name, settings.version,
                settings.type, settings.mode, settings.status, settings.flags);
    }
}
