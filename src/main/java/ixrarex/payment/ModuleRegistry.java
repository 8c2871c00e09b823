package ixrarex.payment;

public class ModuleRegistry {
    public final DataHolder firstModule = new DataHolder();
    public final StateHolder secondModule = new StateHolder();
    public final CounterPair counters = new CounterPair();
    public final CacheHolder fourthModule = new CacheHolder();
    public final ValueHolder fifthModule = new ValueHolder() {};
    public final EntryHolder sixthModule = new EntryHolder();
    public final RecordHolder seventhModule = new RecordHolder();
    public final SessionHolder2 sessionHolder = new SessionHolder2();
    public final SettingsStore ninthModule = new SettingsStore();
}
