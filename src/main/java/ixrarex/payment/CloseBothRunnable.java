package ixrarex.payment;

/**
 * Закрывает два ресурса; при ошибке первого всё равно пытается закрыть второй.
 */
public final class CloseBothRunnable implements Runnable {
    public final StreamHandle first;
    public final StreamHandle second;

    public CloseBothRunnable(StreamHandle obj, StreamHandle obj2) {
        first = obj;
        second = obj2;
    }

    /**
     * An error from the first close is rethrown after trying the second; checked throwables are
     * wrapped in IllegalStateException.
     */
    @Override
    public void run() {
        try {
            first.close();
        } catch (Throwable th) {
            try {
                second.close();
            } catch (Throwable suppressed) {
                // Ошибка закрытия второго ресурса игнорируется
            }
            if (th instanceof RuntimeException) {
                throw (RuntimeException) th;
            }
            if (th instanceof Error) {
                throw (Error) th;
            }
            throw new IllegalStateException(th);
        }
        
        // Закрыть второй, если первый закрылся без ошибок
        second.close();
    }
}
