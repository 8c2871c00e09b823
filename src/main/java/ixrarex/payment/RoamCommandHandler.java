package ixrarex.payment;

import com.example.dmitry.roamlib.manager.handler.output.CommandRoamResponseHandler;

/**
 * The answer handler of one command sent to a ROAM reader: hands its outcome to the listener.
 */
public class RoamCommandHandler implements CommandRoamResponseHandler {
    public final CommandListener listener;

    public RoamCommandHandler(CommandListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(String response) {
        listener.onSuccess(response);
    }

    @Override
    public void onError(String error) {
        listener.onError(error);
    }
}
