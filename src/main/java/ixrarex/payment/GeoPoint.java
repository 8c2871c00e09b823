/*
 * Holds a parsed geographic location in final fields, tagged with the GEO result type, and formats
 * it as one comma-separated display line.
 */
package ixrarex.payment;

/**
 * Геолокация точки с широтой, долготой, высотой и описанием.
 */
public final class GeoPoint extends ParsedResult {

    public final double latitude;
    public final double longitude;
    public final double altitude;
    public final String label;

    public GeoPoint(double latitude, double longitude, double altitude, String label) {
        super(ParsedResultType.GEO);
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.label = label;
    }

    /**
     * {@inheritDoc}
     * Возвращает результат в виде: [lat], [lng][, [alt]m][ ([label])].
     */
    @Override
    public String getDisplayResult() {
        StringBuilder result = new StringBuilder(20);
        result.append(latitude);
        result.append(", ");
        result.append(longitude);
        // Only a positive altitude is shown. For example, (1.5, 2.0, 10.0, "A") gives "1.5, 2.0,
        // 10.0m (A)", while altitude 0.0 or -3.0 gives "1.5, 2.0 (A)".
        if (altitude > 0.0) {
            result.append(", ");
            result.append(altitude);
            result.append('m');
        }
        // Only a null label is left out. An empty one still adds " ()".
        if (label != null) {
            result.append(" (");
            result.append(label);
            result.append(')');
        }
        return result.toString();
    }
}
