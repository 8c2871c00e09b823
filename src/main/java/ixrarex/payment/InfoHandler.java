/*
 * Chains two reader calls: the version callback, on success or error, starts the
 * device-information call, and that callback, on success or error, delivers the answer. A failed
 * step only skips its clearSecond or clearThird call, so the request still hears a partly filled
 * holder. The holder is stored before the request hears it.
 */
package ixrarex.payment;

import android.os.Build;

import ru.fenvavo.aisino_common.AisinoControllerInterface;
import ru.fenvavo.aisino_common.errors.CommandError;
import ru.fenvavo.aisino_common.handlers.GetDeviceInformationCallbackHandler;
import ru.fenvavo.aisino_common.handlers.GetVersionCallbackHandler;

/**
 * A built-in Aisino reader's information: the device's model, the reader's version and its
 * device information (its terminal id), asked in that order; the request hears what was known
 * once the reader answered both.
 */
public class InfoHandler implements InfoSource {
    public final AisinoControllerInterface controller;
    /**
     * Null until the first delivery; each later delivery replaces it with that request's holder.
     */
    public ResponseHolder info;

    public InfoHandler(AisinoControllerInterface controller) {
        this.controller = controller;
    }

    @Override
    public ResponseHolder getInfo() {
        return info;
    }

    @Override
    public void requestInfo(final InfoRequest2 request) {
        // Each request fills its own holder; the model is set before either reader call is made.
        final ResponseHolder answer = new StringValueSetter();
        answer.first = Build.MODEL;
        controller.getVersion(new GetVersionCallbackHandler() {
            @Override
            public void onSuccess(String version) {
                answer.clearSecond(version);
                requestDeviceInformation(answer, request);
            }

            @Override
            public void onError(CommandError error) {
                requestDeviceInformation(answer, request);
            }
        });
    }

    public final void requestDeviceInformation(final ResponseHolder answer, final InfoRequest2 request) {
        controller.getDeviceInformation(new GetDeviceInformationCallbackHandler() {
            @Override
            public void onSuccess(String information) {
                answer.clearThird(information);
                deliver(answer, request);
            }

            @Override
            public void onError(CommandError error) {
                deliver(answer, request);
            }
        });
    }

    public final void deliver(ResponseHolder answer, InfoRequest2 request) {
        info = answer;
        // With a null request the answer is still stored, so requestInfo(null) only refreshes what
        // getInfo returns.
        if (request != null) {
            request.onDeviceInfo(answer);
        }
    }
}
