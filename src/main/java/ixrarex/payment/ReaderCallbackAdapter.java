package ixrarex.payment;

import java.util.List;

/**
 * Hands what ReaderManager's reader does to a request callback: a ready reader is the request's
 * success, a failed or lost one its error, and the progress codes its progress. The reader sends
 * no answer of its own, so the callback gets an empty one (no result code or text).
 */
public class ReaderCallbackAdapter implements ReaderListener {

    public final CallbackBase callback;

    public ReaderCallbackAdapter(CallbackBase callback) {
        this.callback = callback;
    }

    @Override
    public void onStatus(int status) {
        callback.onProgress(status);
    }

    @Override
    public void onReaderReady(SignDevice reader) {
        callback.onSuccess(new TerminalConfig2());
    }

    @Override
    public void onReaderFailed(SignDevice reader) {
        callback.onError(new TerminalConfig2());
    }

    /** The devices a searching reader found go to the request, for one to be picked and connected. */
    @Override
    public void onDevicesFound(List<String> devices) {
        Log2.debug("onDevicesFound: %s", devices.size());
        if (callback.listener instanceof CardReaderRequest) {
            ((CardReaderRequest) callback.listener).onDevicesFound(devices);
        }
    }

    @Override
    public void onReaderLost(SignDevice reader) {
        callback.onError(new TerminalConfig2());
    }
}
