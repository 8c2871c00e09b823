package ixrarex.payment;

/**
 * The download step's callback of the status run (CardReaderPresenter, GET_STATUS), as the
 * parameters step's (ParametersHandler): once the host has answered, the run's next step runs; a
 * failed step ends the run with its outcome.
 */
public class DownloadHandler extends ParametersHandler {

    public DownloadHandler(InterfaceManager dispatcher, TransactionListener5 listener, SessionStore state,
                           TransactionController channel) {
        super(listener, channel, state, dispatcher);
    }
}
