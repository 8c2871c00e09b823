/*
 * Routes the TransactionProcessLogger callbacks to Log2 and wraps each message in a type for its
 * category. APDU, crypto, debug, internal-operation and TLV messages go to debug level, and info
 * and stage messages go to info level.
 */
package ixrarex.payment;

import com.mastercard.terminalsdk.listeners.TransactionProcessLogger;

public class TerminalLogger implements TransactionProcessLogger {

    @Override
    public void logApduExchange(String msg) {
        Log2.debug(new ApduMessage(msg));
    }

    @Override
    public void logCryptoOperations(String msg) {
        Log2.debug(new CryptoMessage(msg));
    }

    @Override
    public void logDebug(String msg) {
        Log2.debug(new DebugMessage(msg));
    }

    @Override
    public void logError(String msg) {
        // Error, verbose and warning messages take the explicit route: they are passed to logLazy
        // with their LogLevel and an empty argument array, not through the debug or info
        // shorthands.
        Log2.logger.logLazy(LogLevel.ERROR, new ErrorMessage(msg), new Object[0]);
    }

    @Override
    public void logInfo(String msg) {
        Log2.info(new InfoMessage(msg));
    }

    @Override
    public void logInternalOperation(String msg) {
        Log2.debug(new InternalOperationMessage(msg));
    }

    @Override
    public void logStage(String msg) {
        Log2.info(new StageMessage(msg));
    }

    @Override
    public void logVerbose(String msg) {
        Log2.logger.logLazy(LogLevel.VERBOSE, new VerboseMessage(msg), new Object[0]);
    }

    @Override
    public void logWarning(String msg) {
        Log2.logger.logLazy(LogLevel.WARN, new WarningMessage(msg), new Object[0]);
    }

    @Override
    public void logTlvParsing(String msg) {
        Log2.debug(new TlvParsingMessage(msg));
    }

}
