// Stand-in for the XtremePush SDK's geo-location service (the SDK is not served): the service the
// location permission probe (AlertTileUtilsKt) aims its location-update intent at. With no SDK behind
// it, it binds nothing and stops at once when started.
package ie.imobile.extremepush.location;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class GeoLocationService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
