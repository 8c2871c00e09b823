package ixrarex.payment;

/**
 * The upload step's callback of the status run (CardReaderPresenter, GET_STATUS), as the
 * parameters step's (ParametersHandler): once the host has answered, the run's next step (the
 * disconnect) runs; a failed step ends the run with its outcome. It is given no channel or state.
 */
public class UploadHandler extends ParametersHandler {

    public UploadHandler(InterfaceManager dispatcher, TransactionListener5 listener) {
        super(listener, null, null, dispatcher);
    }
}
