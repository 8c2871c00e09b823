// Stand-in for the Aisino built-in fiscal printer library (ru.fenvavo.aisinoprinterlib): the slip printed with a card operation's fiscal details.
package ru.fenvavo.aisinoprinterlib.dto.operations;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import ru.fenvavo.aisinoprinterlib.dto.data.MerchantData;
import ru.fenvavo.aisinoprinterlib.dto.data.ProductsAndTransactionData;

public class StubData {
    /** Field name -> value, in the order they were set; printed as "name: value" lines. */
    public final Map<String, Object> values;

    StubData(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            sb.append(e.getKey()).append(": ").append(e.getValue()).append('\n');
        }
        return sb.toString();
    }

    public static class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();

        private Builder set(String name, Object value) {
            if (value != null) {
                values.put(name, value);
            }
            return this;
        }

        public Builder shiftNumber(String v) { return set("shiftNumber", v); }
        public Builder registerNumberKKT(String v) { return set("registerNumberKKT", v); }
        public Builder refundSum(String v) { return set("refundSum", v); }
        public Builder receiptsOverallCount(String v) { return set("receiptsOverallCount", v); }
        public Builder paymentSum(String v) { return set("paymentSum", v); }
        public Builder paymentReceiptsCount(String v) { return set("paymentReceiptsCount", v); }
        public Builder overallPaymentSum(String v) { return set("overallPaymentSum", v); }
        public Builder numberOperation(String v) { return set("numberOperation", v); }
        public Builder grossPayment(String v) { return set("grossPayment", v); }
        public Builder formOfTaxation(String v) { return set("formOfTaxation", v); }
        public Builder fiscalSign(String v) { return set("fiscalSign", v); }
        public Builder fiscalMemoryNumber(String v) { return set("fiscalMemoryNumber", v); }
        public Builder fiscalDocsWithinShift(String v) { return set("fiscalDocsWithinShift", v); }
        public Builder fiscalDocsNotSent(String v) { return set("fiscalDocsNotSent", v); }
        public Builder fiscalDocNumber(String v) { return set("fiscalDocNumber", v); }
        public Builder factoryNumberKKT(String v) { return set("factoryNumberKKT", v); }
        public Builder reversalSum(String v) { return set("reversalSum", v); }
        public Builder taxesSum(String v) { return set("taxesSum", v); }
        public Builder currencyCode(String v) { return set("currencyCode", v); }
        public Builder transactionType(Enum<?> v) { return set("transactionType", v); }
        public Builder phone(String v) { return set("phone", v); }
        public Builder terminalNumber(String v) { return set("terminalNumber", v); }
        public Builder merchantData(MerchantData v) { return set("merchantData", v); }
        public Builder productsAndTransactionData(ProductsAndTransactionData v) { return set("productsAndTransactionData", v); }

        public StubData build() {
            return new StubData(values);
        }
    }
}
