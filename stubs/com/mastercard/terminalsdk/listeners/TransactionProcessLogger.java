// Stand-in for the Mastercard terminal SDK (com.mastercard.terminalsdk): the kernel's log channels.
package com.mastercard.terminalsdk.listeners;

public interface TransactionProcessLogger {
    void logApduExchange(String msg);

    void logCryptoOperations(String msg);

    void logDebug(String msg);

    void logError(String msg);

    void logInfo(String msg);

    void logInternalOperation(String msg);

    void logStage(String msg);

    void logVerbose(String msg);

    void logWarning(String msg);

    void logTlvParsing(String msg);
}
