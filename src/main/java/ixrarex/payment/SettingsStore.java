package ixrarex.payment;

import java.util.HashMap;

public class SettingsStore {

    public final HashMap<String, Boolean> flags = new HashMap<>();
    public FiscalSettings settings;

}
