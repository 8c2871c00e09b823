// Stand-in for the Aisino built-in fiscal printer library (ru.fenvavo.aisinoprinterlib): what the fiscal printer reports about a printed receipt.
package ru.fenvavo.aisinoprinterlib.dto;

import java.util.Date;

public class InformationCheckData {
    private final String checkNumber;
    private final Date dateAndTime;
    private final String docNumber;
    private final String inn;
    private final String name;
    /** Fiscal sign of the document (tag 1077). */
    private final String pd;

    InformationCheckData(Builder b) {
        checkNumber = b.checkNumber;
        dateAndTime = b.dateAndTime;
        docNumber = b.docNumber;
        inn = b.inn;
        name = b.name;
        pd = b.pd;
    }

    public String getCheckNumber() { return checkNumber; }
    public Date getDateAndTime() { return dateAndTime; }
    public String getDocNumber() { return docNumber; }
    public String getInn() { return inn; }
    public String getName() { return name; }
    public String getPd() { return pd; }

    public static class Builder {
        private String checkNumber;
        private Date dateAndTime;
        private String docNumber;
        private String inn;
        private String name;
        private String pd;

        public Builder setDateAndTime(Date v) { dateAndTime = v; return this; }
        public Builder setDocNumber(String v) { docNumber = v; return this; }
        public Builder setInn(String v) { inn = v; return this; }
        public Builder setName(String v) { name = v; return this; }
        public Builder setPd(String v) { pd = v; return this; }

        public InformationCheckData build() {
            return new InformationCheckData(this);
        }
    }
}
