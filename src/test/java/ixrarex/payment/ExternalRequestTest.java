package ixrarex.payment;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * An external application's request as the app reads it (ResponseParser, GsonFactory): a flag is
 * set by 1 or true, and a code the app does not know is read as its enum's default.
 */
public class ExternalRequestTest {

    private static String read(TransactionType6 type, String json) throws PrintFailureException {
        Object data = new ResponseParser().parse(type, json).getOperationData();
        return data instanceof ReceiptPrintSettings ? String.valueOf(((ReceiptPrintSettings) data).getNeedPrintReceipt())
                : String.valueOf(((OperationData) data).getInstrument());
    }

    @Test
    public void aFlagIsOneOrTrueAndAnUnknownInstrumentIsNotRecognized() throws PrintFailureException {
        StringBuilder read = new StringBuilder();
        for (String flag : new String[] {"1", "true", "0", "'TRUE'"}) {
            read.append(read(TransactionType6.GET_INTERMEDIATE_REPORT, "{operationData:{needPrintReceipt:" + flag + "}}")).append(' ');
        }
        read.append(read(TransactionType6.PAYMENT, "{operationData:{instrument:'QR'}}"));
        assertEquals("true true false false NOT_RECOGNIZED", read.toString());
    }
}
