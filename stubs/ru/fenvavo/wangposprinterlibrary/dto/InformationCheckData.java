// Stand-in for the WangPOS built-in fiscal printer library (ru.fenvavo.wangposprinterlibrary): what a printed receipt is identified by.
package ru.fenvavo.wangposprinterlibrary.dto;

import java.util.Date;

public class InformationCheckData {
    public final String checkNumber;
    public final String docNumber;
    public final Date dateAndTime;
    public final String inn;
    public final String pd;

    InformationCheckData(Builder b) {
        checkNumber = b.checkNumber;
        docNumber = b.docNumber;
        dateAndTime = b.dateAndTime;
        inn = b.inn;
        pd = b.pd;
    }

    public static class Builder {
        private String checkNumber;
        private String docNumber;
        private Date dateAndTime;
        private String inn;
        private String pd;

        public Builder setCheckNumber(String v) { checkNumber = v; return this; }
        public Builder setDocNumber(String v) { docNumber = v; return this; }
        public Builder setDateAndTime(Date v) { dateAndTime = v; return this; }
        public Builder setInn(String v) { inn = v; return this; }
        public Builder setPd(String v) { pd = v; return this; }

        public InformationCheckData build() {
            return new InformationCheckData(this);
        }
    }
}
