package ixrarex.payment;

public final class ResponseMapper7 implements Function, Mapper
{
    public static final ResponseMapper7 INSTANCE = new ResponseMapper7();

    /**
     * Input must be a LimitEntry or the cast throws; type and subtype go through new
     * converters on every call.
     */
    @Override
    public final Object apply(Object object)
    {
        LimitEntry request = (LimitEntry) object;
        return new KeyData2(request.id, request.data, (KeyType) new KeyTypeConverter4().convert(request.type), (KeyType5) new MasterKeyFormConverter().convert(request.subtype));
    }

    @Override
    public final Object map(Object object)
    {
        return apply(object);
    }
}
