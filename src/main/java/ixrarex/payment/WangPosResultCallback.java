package ixrarex.payment;

import java.util.Arrays;

import ru.fenvavo.wangposprinterlibrary.WangPosExternalCallbackReceiver;
import ru.fenvavo.wangposprinterlibrary.dto.InformationCheckData;

/**
 * Answers one job of the WangPOS fiscal module (WangPosPrinterDriver): a printed document's text
 * reaches the handler as a successful response, the module's activation as a completed printer
 * registration, an error as a response with that error.
 */
public class WangPosResultCallback implements WangPosExternalCallbackReceiver {
    public final PrintResultHandler handler;

    public WangPosResultCallback(PrintResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onPrinted(InformationCheckData check, String text) {
        handler.onResult(new PrintResponse(AuthResult2.SUCCESSFUL, null,
                new PrintDetails(text == null ? null : Arrays.asList(text.split("\n")), null), null, null));
    }

    @Override
    public void onFiscalModuleActivated(String registrationNumber) {
        // The activated module is the registered printer: its run completes as completePrinting's does.
        handler.onResult(new PrintResponse(AuthResult2.SUCCESSFUL, null, new PrintDetails(null, null),
                PrintStage.COMPLETE_PRINTING, null));
    }

    @Override
    public void onError(String message) {
        handler.onResult(new PrintResponse(AuthResult2.WITH_ERROR, message, null, null, null));
    }
}
