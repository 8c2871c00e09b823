package ixrarex.payment;

import java.io.Serializable;

/**
 * One item of a kernel rule entry (RuleEntry.items), as the server sends it: its position (the
 * currency it is for), six texts and five flags, in the order Item takes them.
 */
public class ItemDto implements Serializable {
    public Integer position;
    public String name;
    public String price;
    public String quantity;
    public String sum;
    public String unit;
    public String vatRate;
    public boolean marked;
    public boolean excise;
    public boolean service;
    public boolean prepaid;
    public boolean agent;
}
