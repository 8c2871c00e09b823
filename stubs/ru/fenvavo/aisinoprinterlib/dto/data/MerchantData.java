// Stand-in for the Aisino built-in fiscal printer library (ru.fenvavo.aisinoprinterlib): the seller printed on a slip.
package ru.fenvavo.aisinoprinterlib.dto.data;

public class MerchantData {
    public final String name;
    public final String inn;
    public final String address;

    public MerchantData(String name, String inn, String address) {
        this.name = name;
        this.inn = inn;
        this.address = address;
    }

    @Override
    public String toString() {
        return name + " INN " + inn + " " + address;
    }
}
