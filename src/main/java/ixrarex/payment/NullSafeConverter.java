package ixrarex.payment;

/**
 * Обертка {@link Converter3}, которая возвращает {@code null},
 * если входной аргумент также равен {@code null}.
 *
 * @param <From> тип входящего аргумента
 * @param <To> тип возвращаемого аргумента
 */
public abstract class NullSafeConverter<From, To> implements Converter3<From, To> {

    @Override
    public final To apply(From source) {
        // A null input short-circuits here, so apply never passes null to convert.
        return source == null ? null : convert(source);
    }

    /**
     * Делегирует преобразование.
     */
    public abstract To convert(From source);
}
