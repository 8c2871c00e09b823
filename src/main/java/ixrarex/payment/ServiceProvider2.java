/*
 * Shared provider; get delegates to ParcelUtils.memoize wrapped around a constant supplier of one
 * MeasurementFlags2 created in the constructor.
 */
package ixrarex.payment;

public final class ServiceProvider2 implements Provider3 {

    /**
     * Общий экземпляр класса.
     */
    public static ServiceProvider2 INSTANCE = new ServiceProvider2();

    /**
     * Поставщик значения.
     */
    public final Provider3<BooleanStatus> delegate;

    @Override
    public final Object get() {
        return this.delegate.get();
    }

    public ServiceProvider2() {
        this.delegate = ParcelUtils.memoize(new ConstantSupplier3<>(new MeasurementFlags2()));
    }
}
