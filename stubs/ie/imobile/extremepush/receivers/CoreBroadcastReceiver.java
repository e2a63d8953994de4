package ie.imobile.extremepush.receivers;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Stand-in for the XtremePush SDK's core receiver (the SDK is not served): the target of the
 * notification-cleared intent, and the checks the push settings make before starting the location
 * services: b, a location permission is granted; a, the device has Bluetooth LE for beacons.
 */
public class CoreBroadcastReceiver extends BroadcastReceiver {
    public static boolean b(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean a(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
