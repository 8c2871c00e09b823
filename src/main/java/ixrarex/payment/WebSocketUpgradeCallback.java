package ixrarex.payment;

import java.io.IOException;

import ixrarex.payment.http.Request;
import ixrarex.payment.http.Response;

/**
 * Hears the answer to a web socket's upgrade request: a valid 101 answer hands its connection to
 * the socket, which opens and reads the server's frames on the call's thread; anything else fails
 * the socket.
 */
public class WebSocketUpgradeCallback implements RealCall.Callback {
    public final RealWebSocket session;
    public final Request request;

    public WebSocketUpgradeCallback(RealWebSocket session, Request request) {
        this.session = session;
        this.request = request;
    }

    @Override
    public void onResponse(RealCall call, Response response) {
        try {
            session.checkUpgradeSuccess(response);
            session.initReaderAndWriter(response);
        } catch (IOException e) {
            response.close();
            session.failWebSocket(e, response);
            return;
        }
        session.listener.onOpen(session, response);
        session.loopReader();
    }

    @Override
    public void onFailure(RealCall call, IOException error) {
        session.failWebSocket(error, null);
    }
}
