package ixrarex.payment;

/**
 * One order of an order list (OrderListRequest): its amount and currency, the new equipment's
 * code and additional data, the completion date and period, and two entry modes that go to the
 * server as their numeric codes (a null mode is left out).
 */
public class OrderEntry {
    public int amount;
    public Integer currency;
    public String newEquipCode;
    public String newEquipAdditional;
    public long completionLastDate;
    public long completionPeriod;
    public CardEntryMode3 manualInput;
    public CardEntryMode3 originalRefNum;
}
