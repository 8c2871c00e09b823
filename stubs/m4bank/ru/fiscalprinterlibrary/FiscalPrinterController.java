// Stand-in for the ATOL Bluetooth fiscal printer library (m4bank.ru.fiscalprinterlibrary): the Bluetooth fiscal printer. It keeps the chosen
// printer in the app's preferences and keeps what it was asked to print and the text it printed; it answers nothing, as the app's receiver
// (PrinterCallbackReceiver2) hears no answer: a print, the fiscal module's status and an error reach nothing in the app.
package m4bank.ru.fiscalprinterlibrary;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import m4bank.ru.fiscalprinterlibrary.dto.operations.PrinterCorrectionData;
import m4bank.ru.fiscalprinterlibrary.dto.operations.PrinterFiscalTransactionData;
import m4bank.ru.fiscalprinterlibrary.dto.operations.PrinterIntroductionData;
import m4bank.ru.fiscalprinterlibrary.dto.operations.PrinterPayoutData;
import m4bank.ru.fiscalprinterlibrary.dto.operations.PrinterReconciliationData;
import m4bank.ru.fiscalprinterlibrary.dto.operations.PrinterRepeatTransactionData;
import m4bank.ru.fiscalprinterlibrary.enums.PrinterSeries;
import m4bank.ru.fiscalprinterlibrary.enums.TypePrint;

public class FiscalPrinterController {
    private static final String PREFS = "fiscal_printer_library";
    private static final String KEY_PRINTER = "saved_printer";

    public final Context context;
    public ExternalPrinterCallbackReceiver receiver;
    public boolean preferencesInitialized;
    public boolean shiftOpen;
    public int documentNumber;
    /** Every printed document as (type, data) and its text, in order. */
    public final List<Object[]> jobs = new ArrayList<>();
    public final List<String> printed = new ArrayList<>();
    private String lastFiscalText;

    public FiscalPrinterController(Context context) {
        this.context = context;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void initPreferences(boolean enabled, PrinterSeries series) {
        preferencesInitialized = enabled;
    }

    /** The saved printer's name, or null when none has been chosen. */
    public String isSavedPrinter() {
        return prefs().getString(KEY_PRINTER, null);
    }

    public void setSelectedDevice(String name) {
        prefs().edit().putString(KEY_PRINTER, name).apply();
    }

    public void clearSavedPrinter() {
        prefs().edit().remove(KEY_PRINTER).apply();
    }

    public void setExternalPrinterCallbackReceiver(ExternalPrinterCallbackReceiver receiver) {
        this.receiver = receiver;
    }

    /** The status is an answer, and the app's receiver hears none: nothing to do. */
    public void getFiscalModuleStatus() {
    }

    /** data: the operation's DTO, or null for reports and repeats. */
    public void print(TypePrint type, Object data) {
        if (!ready()) return;
        String text;
        switch (type) {
            case X_REPORT:
                text = "X REPORT, shift " + (shiftOpen ? "open" : "closed") + ", documents " + documentNumber;
                break;
            case Z_REPORT:
                text = "Z REPORT, shift closed, documents " + documentNumber;
                shiftOpen = false;
                break;
            case REPEAT_LAST_FISCAL:
            case REPEAT_LAST_SUCCESSFUL_FISCAL:
                if (lastFiscalText == null) {
                    return;
                }
                text = "COPY\n" + lastFiscalText;
                break;
            default:
                if (data == null || !fits(type, data)) {
                    return;
                }
                shiftOpen = true;
                text = type + "\n" + data;
                lastFiscalText = text;
                break;
        }
        documentNumber++;
        jobs.add(new Object[]{type, data});
        printed.add(text);
    }

    private static boolean fits(TypePrint type, Object data) {
        switch (type) {
            case CORRECTION:
                return data instanceof PrinterCorrectionData;
            case INTRODUCTION:
                return data instanceof PrinterIntroductionData;
            case PAY_OUT:
                return data instanceof PrinterPayoutData;
            case RECONCILIATION_SHORT:
                return data instanceof PrinterReconciliationData;
            case FISCAL_TRANSACTION:
                return data instanceof PrinterFiscalTransactionData;
            case REPEAT_TRANSACTION:
                return data instanceof PrinterRepeatTransactionData;
            default:
                return true;
        }
    }

    private boolean ready() {
        return receiver != null && isSavedPrinter() != null;
    }
}
