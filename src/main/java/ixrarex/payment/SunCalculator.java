/*
 * Fills riseTime, setTime and polarState from a time in epoch milliseconds plus a latitude and
 * longitude. It uses trigonometric series counted in days from DEFAULT_EPOCH, and the fields hold
 * the last result for later reads.
 */
package ixrarex.payment;

public class SunCalculator {

    public static SunCalculator instance;
    public long setTime;
    public long riseTime;
    public int polarState;

    public void compute(long millis,
                        double latitude, double longitude) {
        final long MILLIS_IN_DAY = 86_400_000L;
        final long DEFAULT_EPOCH = 946_728_000_000L; // 2000-01-01

        // The day count is a float, so millis one day past DEFAULT_EPOCH gives 1.0.
        float dayOffset = (millis - DEFAULT_EPOCH) / (float) MILLIS_IN_DAY;

        float meanAnomaly = 0.01720197F * dayOffset + 6.24006F;

        double eclipticLon = Math.sin(meanAnomaly) * 0.03341960161924362 + meanAnomaly;
        eclipticLon = Math.sin(2F * meanAnomaly) * 0.00034906598739326 + eclipticLon;
        eclipticLon = Math.sin(meanAnomaly * 3F) * 5.236000106378924e-06 + eclipticLon + 1.796593063 + Math.PI;

        double lonHours = -longitude / 360.0;

        float TRANSIT_CORRECTION = 0.0009F;
        // Rounds to the nearest whole day after the longitude shift, then adds the shift back; for
        // example, longitude 90 gives lonHours -0.25.
        double solarNoon = Math.round(dayOffset - TRANSIT_CORRECTION - lonHours) + TRANSIT_CORRECTION + lonHours;
        double trans = solarNoon;
        trans += 0.0053 * Math.sin(meanAnomaly);
        trans -= 0.0069 * Math.sin(2.0 * eclipticLon);

        double eclLonSin = Math.sin(eclipticLon);
        double decl = Math.asin(Math.sin(0.4092797040939331) * eclLonSin);

        double latRad = 0.01745329238474369 * latitude;

        double phi = (Math.sin(-0.10471975803375244) - Math.sin(decl) * Math.sin(latRad)) / (Math.cos(decl) * Math.cos(latRad));

        // acos is undefined for phi outside (-1, 1). At or above 1 polarState is 1, at or below -1
        // it is 0, and both times become -1.
        if (phi >= 1.0) {
            polarState = 1;
            setTime = -1L;
            riseTime = -1L;
            return;
        }
        if (phi <= -1.0) {
            polarState = 0;
            setTime = -1L;
            riseTime = -1L;
            return;
        }

        phi = (float) (Math.acos(phi) / (Math.PI * 2.0));

        setTime = Math.round((trans + phi) * (double) MILLIS_IN_DAY) + DEFAULT_EPOCH;
        riseTime = Math.round((trans - phi) * (double) MILLIS_IN_DAY) + DEFAULT_EPOCH;

        // polarState is 0 only while millis lies strictly between riseTime and setTime.
        if (riseTime < millis && setTime > millis)
            polarState = 0;
        else
            polarState = 1;
    }
}
