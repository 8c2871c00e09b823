package ixrarex.payment;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Maps every element of a list through one mapper, in order, into a new collection from the
 * supplier (an ArrayList unless another is given).
 */
public class ListMapper implements ValueMapper {

    public final ValueMapper mapper;
    public final Supplier2 listSupplier;

    public ListMapper(ValueMapper mapper) {
        this(mapper, new Supplier2() {
            @Override
            public Object get() {
                return new ArrayList<>();
            }
        });
    }

    public ListMapper(ValueMapper mapper, Supplier2 listSupplier) {
        this.mapper = mapper;
        this.listSupplier = listSupplier;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object map(Object value) {
        Collection result = (Collection) listSupplier.get();
        for (Object item : (Iterable) value) {
            result.add(mapper.map(item));
        }
        return result;
    }
}
