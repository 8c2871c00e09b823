// Stand-in for the WangPOS built-in fiscal printer library (ru.fenvavo.wangposprinterlibrary): one print request for the fiscal module.
package ru.fenvavo.wangposprinterlibrary.dto;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.fenvavo.wangposprinterlibrary.enums.PrinterOperationType;

public class FiscalPrinterInputData {
    private PrinterOperationType printerOperationType;
    private List<GoodsData> goodsData = new ArrayList<>();
    private boolean cash;
    private InformationCheckData informationCheckData;
    /** Set alone (no goods) to ask for the module's report up to this time. */
    private Date lastDateAndTime;

    public void setPrinterOperationType(PrinterOperationType v) { printerOperationType = v; }
    public void setGoodsData(List<GoodsData> v) { goodsData = v == null ? new ArrayList<GoodsData>() : v; }
    public void setCash(boolean v) { cash = v; }
    public void setInformationCheckData(InformationCheckData v) { informationCheckData = v; }
    public void setLastDateAndTime(Date v) { lastDateAndTime = v; }

    public PrinterOperationType getPrinterOperationType() { return printerOperationType; }
    public List<GoodsData> getGoodsData() { return goodsData; }
    public boolean isCash() { return cash; }
    public InformationCheckData getInformationCheckData() { return informationCheckData; }
    public Date getLastDateAndTime() { return lastDateAndTime; }
}
