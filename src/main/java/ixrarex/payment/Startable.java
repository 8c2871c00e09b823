package ixrarex.payment;

/**
 * Контракт объекта который можно запустить или остановить.
 *
 */
public interface Startable {
    /**
     * Запускает объект
     */
    void start();

    /**
     * Останавливает объект
     */
    void stop();
}
