package ixrarex.payment;

public class ProviderFactory implements ActivityProvider {

    @Override
    public Object get() {
        // Every call builds a new DeviceInfoMap2; nothing is cached.
        return new DeviceInfoMap2(this);
    }
}
