/*
 * Computes sunrise and sunset in epoch milliseconds with the sunrise equation and stores them,
 * with a day/night flag, in public fields of one lazily created shared instance. Callers call
 * calculate and then read sunrise, sunset and isNight. Each call overwrites the previous results.
 */
package unnamed;

class SunTimesCalculator {
    public long sunrise, sunset;
    public int isNight;
    private static SunTimesCalculator instance = null;

    static SunTimesCalculator getInstance() {
        if (instance == null) {
            instance = new SunTimesCalculator();
        }

        return instance;
    }

    public void calculate(long time, double latitude, double longitude) {
        // days since 2000-01-01 12:00 UTC
        float n = (time - 946728000000L) / 8.64E07F;

        // solar mean anomaly
        float M = 0.01720197F * n + 6.24006F;

        // ecliptic longitude
        double L = Math.sin(M) * 0.03341960161924362 + M
                + Math.sin(2.0F * M) * 0.00034906598739326
                + Math.sin(M * 3.0F) * 5.236000106378924e-06
                + 1.796593063 + 3.141592653589793;

        // Longitude is turned into a negated fraction of a day, so 90 degrees east gives -0.25.
        double lw = -longitude / 360.0;

        // solar transit, in days since the epoch above
        double Jnoon = Math.round(n - 0.0009F - lw) + 0.0009F + lw
                + Math.sin(M) * 0.0053 + Math.sin(2.0 * L) * -0.0069;

        double sinDelta = Math.sin(L) * Math.sin(0.4092797040939331);
        double delta = Math.asin(sinDelta);
        double latRad = 0.01745329238474369 * latitude;
        double cosW0 = (Math.sin((-0.10471975803375244))
                - (Math.sin(latRad) * Math.sin(delta)))
                / (Math.cos(latRad) * Math.cos(delta));

        // A value of 1 or more means the sun never reaches the altitude used in the numerator,
        // which counts as night. A value of -1 or less means it never drops below it, which counts
        // as day. Both cases set sunrise and sunset to -1.
        if (cosW0 >= 1) {
            isNight = 1;
            sunset = -1; // no sunset
            sunrise = -1; // no sunrise
            return;
        } else if (cosW0 <= -1) {
            isNight = 0;
            sunset = -1; // no sunset
            sunrise = -1; // no sunrise
            return;
        } else {
            // w0 is half the day length as a fraction of a day. For example, cosW0 = 0 gives 0.25,
            // so sunrise and sunset fall 21600000 ms before and after transit.
            double w0 = (float) (Math.acos(cosW0) / 6.283185307179586);
            sunset = Math.round((Jnoon + w0) * 86400000) + 946728000000l;
            sunrise = Math.round((Jnoon - w0) * 86400000) + 946728000000l;

            // The comparisons are strict, so the exact sunrise or sunset instant counts as night.
            if ((sunrise < time) && (sunset > time)) {
                isNight = 0;
            } else {
                isNight = 1;
            }
        }
    }
}
