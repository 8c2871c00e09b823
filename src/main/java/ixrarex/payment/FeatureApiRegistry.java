package ixrarex.payment;

import java.util.HashMap;
import java.util.Map;

/**
 * Реестр путей до реализаций всех API всех фич
 *
 */
public class FeatureApiRegistry {

    /**
     * MAP: фича -> полное имя класса реализации апи
     */
    public final Map<ActivityType, String> apiImplClasses = new HashMap<ActivityType, String>() {{
        // Class names are plain strings, so a renamed class is not caught at compile time. A
        // feature not listed maps to null.
        put(ActivityType.EXTERNAL_APPLICATION, "ru.fenvavo.feature.externalapplication.ExternalApiImpl");
        put(ActivityType.SHOWCASE, "ru.fenvavo.feature.showcase.ShowcaseApiImpl");
        put(ActivityType.APP_INFO_SLIDER, "ru.fenvavo.feature.appinfoslider.AppInfoSliderApiImpl");
    }};
}
