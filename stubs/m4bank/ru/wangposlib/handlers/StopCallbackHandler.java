// Stand-in for the WangPOS reader library (m4bank.ru.wangposlib): the answer to stopping the reader. The events
// have empty defaults, like a listener adapter: the app overrides those it needs.
package m4bank.ru.wangposlib.handlers;

public interface StopCallbackHandler {
    default void onStopped() {
    }

    default void onError(String message) {
    }
}
