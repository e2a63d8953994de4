// Stand-in for the XtremePush SDK's location provider (the SDK is not served): the last location its
// fused-location callback stored, which the geo-region hit/exit tasks send when given none.
package geo;

import android.location.Location;

public final class LocationProvider {
    private static final LocationProvider instance = new LocationProvider();

    /** Set by the SDK's location callback (observable.ServiceAdapter) on each new fix. */
    public static Location lastLocation;

    public static LocationProvider getInstance() {
        return instance;
    }

    /** The last stored fix; the flag (ask the fused provider again) has no provider to ask here. */
    public static Location getLastLocation(boolean refresh) {
        return lastLocation;
    }
}
