// Stand-in for the ExtremePush SDK's beacon service for releases before Android 8 (the SDK is not served): it keeps the monitored regions.
package ie.imobile.extremepush.beacons;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import beacon.service.BeaconRegion;

import java.util.ArrayList;
import java.util.List;

public class BeaconLocationService extends Service {
    public final List<BeaconRegion> regions = new ArrayList<>();
    public boolean monitoring;

    /** Starts monitoring [region]. */
    public void a(BeaconRegion region) {
        if (!regions.contains(region)) regions.add(region);
    }

    /** Starts monitoring the kept regions. */
    public void b() {
        monitoring = true;
    }

    /** Stops monitoring. */
    public void c() {
        monitoring = false;
    }

    /** Stops monitoring [region]. */
    public void d(BeaconRegion region) {
        regions.remove(region);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
