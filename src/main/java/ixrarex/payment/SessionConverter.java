/*
 * Copies the two version strings, the loaded parameters and the named parameters from a
 * SessionSource into a SessionInfo. The app config is turned into a Currency by
 * CurrencyFormatMapper.
 */
package ixrarex.payment;

public class SessionConverter extends NullSafeConverter {

    @Override
    public Object convert(Object in) {
        // The input must be a SessionSource, or the cast throws ClassCastException.
        SessionSource source = (SessionSource) in;
        String libraryVersion = source.libraryVersion;
        String softwareVersion = source.softwareVersion;

        SystemLoadedEdition2 loadedParameters = source.loadedParameters;
        AppConfig2 appConfig = source.appConfig;
        Animatable2.NamedParamsRegistry2 namedParams = source.namedParams;

        return new SessionInfo(libraryVersion, softwareVersion, loadedParameters, (Currency) new CurrencyFormatMapper().map(appConfig), namedParams);
    }
}
