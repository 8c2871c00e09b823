// Stand-in for the ATOL Bluetooth fiscal printer library (m4bank.ru.fiscalprinterlibrary): cash taken out of the drawer.
package m4bank.ru.fiscalprinterlibrary.dto.operations;

public class PrinterPayoutData {
    /** Minor units. */
    public final long currencyAmount;

    PrinterPayoutData(long currencyAmount) {
        this.currencyAmount = currencyAmount;
    }

    @Override
    public String toString() {
        return "PrinterPayoutData " + currencyAmount;
    }

    public static class Builder {
        private long currencyAmount;

        public Builder currencyAmount(long v) { currencyAmount = v; return this; }

        public PrinterPayoutData build() {
            return new PrinterPayoutData(currencyAmount);
        }
    }
}
