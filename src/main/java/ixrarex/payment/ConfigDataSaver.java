package ixrarex.payment;

/**
 * Keeps what the server's terminal configuration response carries.
 */
public interface ConfigDataSaver<Data> {
    /**
     * Stores the configured reader types of the response.
     */
    void storeItems(Data terminalConfig);
}
