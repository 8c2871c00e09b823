package ixrarex.payment;

public class ProviderSupplier implements Supplier2 {

    @Override
    public Object get() {
        return new DeviceInfoMap(this);
    }
}
