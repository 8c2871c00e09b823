/*
 * Wraps a ControllerRoam with fixed response and progress handlers and issues simple card-data
 * reads through it. Each readCardData call passes the given transaction data and the stored
 * handlers to controller.simpleReadCardData. The request it sends is a SimpleCardDataRequest built
 * around a newly created anonymous CardDataListener.
 */
package ixrarex.payment;

import com.example.dmitry.roamlib.data.external.TransactionData;
import com.example.dmitry.roamlib.manager.handler.input.ControllerRoam;
import com.example.dmitry.roamlib.manager.handler.output.BaseReadCardDataRoamResponseHandler;
import com.example.dmitry.roamlib.manager.handler.output.CardReaderRoamProgressHandler;

/**
 * Reads card data
 */
public class CardDataReader {
    public BaseReadCardDataRoamResponseHandler responseHandler;
    public CardReaderRoamProgressHandler progressHandler;
    public Marker12 listener;
    public ControllerRoam controller;

    public CardDataReader(BaseReadCardDataRoamResponseHandler responseHandler,
                          CardReaderRoamProgressHandler progressHandler,
                          Marker12 listener,
                          ControllerRoam controller) {
        this.responseHandler = responseHandler;
        this.progressHandler = progressHandler;
        this.listener = listener;
        this.controller = controller;
    }

    /**
     * Each call builds a new listener for the request, so no per-read state carries over between
     * reads.
     */
    public final void readCardData(Marker12 readListener,
                                   TransactionData transactionData)
    {
        // The controller field is read once into a local, so the call below uses the controller
        // set at the time of the call.
        ControllerRoam controller = this.controller;
        CardDataListener dataListener = new CardDataListener() {};

        controller.simpleReadCardData
               (transactionData
                       , responseHandler
                       , progressHandler
                       , new SimpleCardDataRequest(dataListener));
    }
}
