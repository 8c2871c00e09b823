package ixrarex.payment;

/**
 * An error code of a particular reader's SDK, which maps onto the common TerminalError.
 */
public interface ReaderError {

    String getCode();

    String getDetails();

    /**
     * @return the common error for the given code of this reader's SDK
     */
    TerminalError toCommonError(String errorCode);
}
