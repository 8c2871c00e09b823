// Stand-in for the Aisino built-in fiscal printer library (ru.fenvavo.aisinoprinterlib): the terminal's built-in printer. It keeps what it was asked to print
// (jobs and their text, 32 characters a line) and reports each job to the callback receiver.
package ru.fenvavo.aisinoprinterlib;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ru.fenvavo.aisinoprinterlib.dto.operations.PrinterCorrectionData;
import ru.fenvavo.aisinoprinterlib.dto.operations.PrinterReconciliationData;
import ru.fenvavo.aisinoprinterlib.dto.operations.PrinterRepeatData;
import ru.fenvavo.aisinoprinterlib.template.PrintingTemplate;

public class AisinoPrinterController {
    public static final int LINE_WIDTH = 32;
    public static final String SDK_VERSION = "stand-in 1.0";

    public final Context context;
    public AisinoExternalCallbackReceiver receiver;
    public boolean initialized;
    /** Every job in order: the object the app passed. */
    public final List<Object> jobs = new ArrayList<>();
    /** The text of every printed job, in order. */
    public final List<String> printed = new ArrayList<>();

    public AisinoPrinterController(Context context) {
        this.context = context;
    }

    public void setCallbackReceiver(AisinoExternalCallbackReceiver receiver) {
        this.receiver = receiver;
    }

    public void init() {
        initialized = true;
    }

    public String getSdkVersion() {
        return SDK_VERSION;
    }

    public void print(PrintingTemplate template) {
        job(template, template == null ? null : template.render(LINE_WIDTH));
    }

    public void printCorrection(PrinterCorrectionData data) {
        job(data, data == null ? null : String.valueOf(data));
    }

    public void printReconciliation(PrinterReconciliationData data) {
        job(data, data == null ? null : String.valueOf(data));
    }

    public void printRepeat(PrinterRepeatData data) {
        job(data, data == null ? null : String.valueOf(data));
    }

    private void job(Object job, String text) {
        if (!initialized || job == null) {
            if (receiver != null) {
                receiver.onPrintError(!initialized ? "Printer not initialized" : "Nothing to print");
            }
            return;
        }
        jobs.add(job);
        printed.add(text);
        if (receiver != null) {
            receiver.onPrinted(text);
        }
    }
}
