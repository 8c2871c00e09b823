package ixrarex.payment;

/**
 * Объект, предоставляющий поток значений.
 */
public interface ObservableProvider<T> {

    /**
     * Возвращает поток значений.
     *
     * @return поток значений
     */
    AbstractSource<T> observe();

}
