// Stand-in for the WangPOS reader library (m4bank.ru.wangposlib): the answer to stopping the reader. The app's
// handler implements none of its events and nothing in the tree hands it to a reader, so it declares none.
package m4bank.ru.wangposlib.handlers;

public interface StopCallbackHandler {
}
