package ixrarex.payment;

/**
 * ProgressHolder over the core's ModuleRegistry (NavigationRouter.getDataStore).
 */
public class ProgressHolderImpl implements ProgressHolder {

    public final ModuleRegistry dataStore;

    public ProgressHolderImpl(ModuleRegistry dataStore) {
        this.dataStore = dataStore;
    }
}
