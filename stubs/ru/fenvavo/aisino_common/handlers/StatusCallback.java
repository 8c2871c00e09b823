// Stand-in for the Aisino/Vanstone reader library, common part (ru.fenvavo.aisino_common): what the PIN pad screen shows. It has no
// events: the app's status callbacks (StatusCallbackAdapter, and the anonymous ones of AisinoReaderDevice and ReaderPresenter) override none,
// so the PIN pad's status texts reach nothing.
package ru.fenvavo.aisino_common.handlers;

public interface StatusCallback {
}
