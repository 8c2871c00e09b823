package ixrarex.payment;

import ru.fenvavo.aisino_common.AisinoControllerInterface;
import ru.fenvavo.aisino_common.errors.CommandError;
import ru.fenvavo.aisino_common.handlers.GetDeviceInformationCallbackHandler;

/**
 * Asks the reader for its device information and runs the given action once it has answered,
 * whether with the information or with an error.
 */
public class DeviceInfoLoader {
    public final AisinoControllerInterface controller;

    public DeviceInfoLoader(AisinoControllerInterface controller) {
        this.controller = controller;
    }

    public void load(final Runnable onLoaded) {
        controller.getDeviceInformation(new GetDeviceInformationCallbackHandler() {
            @Override
            public void onSuccess(String information) {
                Log2.info("device information: " + information);
                onLoaded.run();
            }

            @Override
            public void onError(CommandError error) {
                Log2.error("device information request failed");
                onLoaded.run();
            }
        });
    }
}
