package ixrarex.payment;

import java.util.HashMap;

/** Also the store that keeps the counters (ModuleRegistry.counterStorage and counterStore). */
public class SettingsStore extends CounterStore {

    public final HashMap<String, Boolean> flags = new HashMap<>();
    public FiscalSettings settings;

}
