// Stand-in for the ATOL Bluetooth fiscal printer library (m4bank.ru.fiscalprinterlibrary): cash put into the drawer.
package m4bank.ru.fiscalprinterlibrary.dto.operations;

public class PrinterIntroductionData {
    /** Minor units. */
    public final long currencyAmount;

    PrinterIntroductionData(long currencyAmount) {
        this.currencyAmount = currencyAmount;
    }

    @Override
    public String toString() {
        return "PrinterIntroductionData " + currencyAmount;
    }

    public static class Builder {
        private long currencyAmount;

        public Builder currencyAmount(long v) { currencyAmount = v; return this; }

        public PrinterIntroductionData build() {
            return new PrinterIntroductionData(currencyAmount);
        }
    }
}
