/*
 * A supplier that builds a new DeviceInfoMap2 around itself on each get call.
 */
package ixrarex.payment;

public class ProviderFactory implements Supplier2 {

    @Override
    public Object get() {
        return new DeviceInfoMap2(this);
    }
}
