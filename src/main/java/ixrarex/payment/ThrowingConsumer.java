package ixrarex.payment;

/**
 * Аналог Consumer с возможностью проброса исключений
 * @param <T> Тип входящего параметра
 */
public interface ThrowingConsumer<T> {

    /**
     * Implementations may throw any checked exception, which callers must handle.
     */
    void accept(T t) throws Exception;
}
