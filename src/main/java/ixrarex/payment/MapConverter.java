/*
 * Converts a ConfigHolder3 by running its entries through a RequestConverter wrapped in
 * ConverterWrapper, then wrapping the resulting map in an EntryHolder.
 */
package ixrarex.payment;

import java.util.Map;

public class MapConverter extends NullSafeConverter {
    @Override
    public Object convert(Object sourceEntity) {
        ConfigHolder3 config = (ConfigHolder3) sourceEntity;
        Map save = (Map) new ConverterWrapper<>(new RequestConverter()).apply(config.entries);
        return new EntryHolder(save);
    }
}
