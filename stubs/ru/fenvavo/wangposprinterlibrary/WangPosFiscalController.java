// Stand-in for the WangPOS built-in fiscal printer library (ru.fenvavo.wangposprinterlibrary): the fiscal module. The stand-in opens no connection to the
// host it is given and keeps what it was asked to print; as the device's module, its saved printer and activation outlive the app's process (the app's
// preferences).
package ru.fenvavo.wangposprinterlibrary;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ru.fenvavo.wangposprinterlibrary.dto.FiscalPrinterInputData;
import ru.fenvavo.wangposprinterlibrary.dto.GoodsData;
import ru.fenvavo.wangposprinterlibrary.dto.InformationCheckData;

public class WangPosFiscalController {
    public final Context context;
    public final String host;
    public final String port;
    public String savedPrinterName;
    public boolean fiscalModuleActive;
    public int documentNumber;
    /** The sum of every registered receipt's goods. */
    public long total;
    /** Every accepted request, in order. */
    public final List<FiscalPrinterInputData> jobs = new ArrayList<>();
    /** The text of every printed document, in order. */
    public final List<String> printed = new ArrayList<>();

    public WangPosFiscalController(Context context, String host, String port) {
        this.context = context;
        this.host = host;
        this.port = port;
        savedPrinterName = prefs().getString("saved_printer", null);
        fiscalModuleActive = prefs().getBoolean("fiscal_module_active", false);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("wangpos_fiscal_module", Context.MODE_PRIVATE);
    }

    private void save() {
        prefs().edit().putString("saved_printer", savedPrinterName).putBoolean("fiscal_module_active", fiscalModuleActive).apply();
    }

    public String getSavedPrinterName() {
        return savedPrinterName;
    }

    public void clearSavedPrinterName() {
        savedPrinterName = null;
        save();
    }

    public void activateFiscalModule(WangPosExternalCallbackReceiver receiver) {
        fiscalModuleActive = true;
        if (savedPrinterName == null) {
            savedPrinterName = "WangPOS fiscal module";
        }
        save();
        receiver.onFiscalModuleActivated(String.format(Locale.US, "%016d", Math.abs((long) (host + port).hashCode())));
    }

    /**
     * printerName: the printer to use, or null for the saved one. A request with goods registers a receipt;
     * one with only lastDateAndTime prints the module's report up to that time (the documents and their total).
     */
    public void print(String printerName, FiscalPrinterInputData data, WangPosExternalCallbackReceiver receiver) {
        if (printerName != null) {
            savedPrinterName = printerName;
            save();
        }
        if (!fiscalModuleActive) {
            receiver.onError("Fiscal module not activated");
            return;
        }
        if (data.getGoodsData().isEmpty()) {
            String report = String.format(Locale.US, "REPORT %tF %<tT%nDOCS %d%nTOTAL %d%n",
                    data.getLastDateAndTime(), documentNumber, total);
            jobs.add(data);
            printed.add(report);
            receiver.onPrinted(lastCheck(), report);
            return;
        }
        documentNumber++;
        StringBuilder text = new StringBuilder();
        text.append(data.getPrinterOperationType()).append(data.isCash() ? " CASH" : " CARD").append('\n');
        long sum = 0;
        for (GoodsData goods : data.getGoodsData()) {
            text.append(goods).append('\n');
            sum += goods.subParts;
        }
        total += sum;
        text.append("TOTAL ").append(sum).append('\n').append("DOC ").append(documentNumber).append('\n');
        jobs.add(data);
        printed.add(text.toString());
        // The module's paper: what it printed goes to the output, as the processing stand-in's does.
        System.out.print("WangPOS fiscal module printed:\n" + text);
        InformationCheckData given = data.getInformationCheckData();
        InformationCheckData check = new InformationCheckData.Builder()
                .setCheckNumber(String.valueOf(documentNumber))
                .setDocNumber(String.valueOf(documentNumber))
                .setDateAndTime(new Date())
                .setInn(given != null ? given.inn : null)
                .setPd(String.format(Locale.US, "%010d", Math.abs((long) text.toString().hashCode())))
                .build();
        receiver.onPrinted(check, text.toString());
    }

    private InformationCheckData lastCheck() {
        return new InformationCheckData.Builder()
                .setCheckNumber(String.valueOf(documentNumber))
                .setDocNumber(String.valueOf(documentNumber))
                .setDateAndTime(new Date())
                .build();
    }
}
