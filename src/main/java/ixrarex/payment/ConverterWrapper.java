package ixrarex.payment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Converts a map's values with the wrapped converter, keeping the keys and their order. A null map
 * gives null; each value goes through the converter's apply, so its null rule holds.
 */
public class ConverterWrapper<K, V, R> extends NullSafeConverter<Map<K, V>, Map<K, R>> {
    public final Converter3<V, R> valueConverter;

    public ConverterWrapper(Converter3<V, R> valueConverter) {
        this.valueConverter = valueConverter;
    }

    @Override
    public Map<K, R> convert(Map<K, V> source) {
        Map<K, R> result = new LinkedHashMap<>();
        for (Map.Entry<K, V> entry : source.entrySet()) {
            result.put(entry.getKey(), valueConverter.apply(entry.getValue()));
        }
        return result;
    }
}
