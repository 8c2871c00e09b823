package ixrarex.payment;

import java.util.Arrays;

import ru.fenvavo.aisinoprinterlib.AisinoExternalCallbackReceiver;

/**
 * Answers one print job of the Aisino printer: the printed text goes to the handler as a
 * successful response of the job's kind, a printer error as a response with error.
 */
public class PrintJobReceiver implements AisinoExternalCallbackReceiver {
    public final PrintResultHandler handler;
    public final OperationKind2 kind;

    public PrintJobReceiver(PrintResultHandler handler, OperationKind2 kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onPrinted(String text) {
        handler.onResult(new PrintResponse(AuthResult2.SUCCESSFUL, null,
                new PrintDetails(text == null ? null : Arrays.asList(text.split("\n")), null),
                null, kind));
    }

    @Override
    public void onPrintError(String message) {
        handler.onResult(new PrintResponse(AuthResult2.WITH_ERROR, message, null, null, kind));
    }
}
