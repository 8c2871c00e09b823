/*
 * Registers two boolean flags, both defaulting to true, through one FlagBuilder bound to a single
 * content URI, and answers the Validator queries by reading them: isActive reads the
 * property-translation flag and isReady reads the signals-collection flag.
 */
package ixrarex.payment;

public final class AdsConsentFlags implements Validator {
    public static final Flag<Boolean> personalizedAdsSignals;
    public static final Flag<Boolean> personalizedAdsTranslation;

    static {
        FlagBuilder flagBuilder = new FlagBuilder(FlagBuilder.contentUri("com.google.android.gms.measurement"));
        personalizedAdsSignals = flagBuilder.booleanFlag("measurement.personalized_ads_signals_collection_enabled", true);
        personalizedAdsTranslation = flagBuilder.booleanFlag("measurement.personalized_ads_property_translation_enabled", true);
    }

    @Override
    public final boolean isActive() {
        return personalizedAdsTranslation.get().booleanValue();
    }

    @Override
    public final boolean isReady() {
        return personalizedAdsSignals.get().booleanValue();
    }
}
