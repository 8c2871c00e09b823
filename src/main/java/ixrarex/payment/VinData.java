/*
 * Parsed VIN result holding the model, brand, country, optional plate, year, check digit and
 * factory; getDisplayResult lays them out on two lines, each ending in a newline.
 */
package ixrarex.payment;

public final class VinData extends ParsedResult {

    public final String model;
    public final String brand;
    public final String country;
    public final int year;
    public final char checkDigit;
    public final String factory;
    public final String plate;

    public VinData(String rawText, String model, String brand, String country, String plate, String engine, int year, char checkDigit, String factory) {
        super(ParsedResultType.VIN);
        this.model = model;
        this.brand = brand;
        this.country = country;
        this.plate = plate;
        this.year = year;
        this.checkDigit = checkDigit;
        this.factory = factory;
    }

    @Override
    public String getDisplayResult() {
        StringBuilder result = new StringBuilder(50);
        // Line one is model, brand and country, separated by spaces. Line two is the plate (left
        // out when null), then year, check digit and factory, so a null plate makes line two start
        // with the year. A null string field prints as "null".
        result.append(model);
        result.append(' ');
        result.append(brand);
        result.append(' ');
        result.append(country);
        result.append('\n');
        if (plate != null) {
            result.append(plate);
            result.append(' ');
        }
        result.append(year);
        result.append(' ');
        result.append(checkDigit);
        result.append(' ');
        result.append(factory);
        result.append('\n');
        return result.toString();
    }
}
