// Stand-in for the ExtremePush SDK's BLE beacon receiver (the SDK is not served): it keeps the scan state the app's beacon glue reads and writes.
package ie.imobile.extremepush.beacons;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import beacon.service.BeaconRegion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BeaconLocationReceiver extends BroadcastReceiver {
    private static BeaconLocationReceiver instance;

    /** Filters for the monitored uuids; rebuilt by {@link #b()}. */
    public static ArrayList<ScanFilter> b;
    public static ScanSettings c;
    /** Where scan results are delivered. */
    public static PendingIntent d;
    public static BluetoothAdapter e;
    /** The delay before the next scan pass, in milliseconds: {@link #i} between scans, {@link #j} while scanning. */
    public static int g;
    /** Retry delay after a refused (permission) scan. */
    public static int h = 60_000;
    public static int i = 30_000;
    public static int j = 5_000;
    public static Handler l = new Handler(Looper.getMainLooper());
    public static Context m;
    /** Monitored uuids, upper case. */
    public static Set<String> n = new HashSet<>();
    /** When the last scan pass ran. */
    public static long o;
    /** Regions seen in the current pass. */
    public static Map<BeaconRegion, Long> q = new HashMap<>();

    /** Regions this receiver monitors. */
    public final List<BeaconRegion> a = new ArrayList<>();
    private boolean running;

    public static synchronized BeaconLocationReceiver a() {
        if (instance == null) {
            instance = new BeaconLocationReceiver();
            g = i;
        }
        return instance;
    }

    /** Builds one filter per monitored uuid. */
    public static ArrayList<ScanFilter> b() {
        ArrayList<ScanFilter> filters = new ArrayList<>();
        for (String uuid : n) {
            try {
                filters.add(new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(uuid)).build());
            } catch (IllegalArgumentException ignored) {
                // Not a uuid: nothing to scan for.
            }
        }
        return filters;
    }

    /** Prepares the scan settings and the result intent for [context]. */
    public static void c(Context context) {
        c = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_POWER).build();
        Intent intent = new Intent(context, BeaconLocationReceiver.class);
        d = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    /** Takes the device's Bluetooth adapter. */
    public static void e() {
        if (e == null) e = BluetoothAdapter.getDefaultAdapter();
    }

    /** Ends a scan pass: the next pass waits the time between scans. */
    public static void g() {
        g = i;
    }

    /** Stops the running BLE scan, if any. */
    public void d() {
        if (e != null && e.getBluetoothLeScanner() != null && d != null) {
            try {
                e.getBluetoothLeScanner().stopScan(d);
            } catch (SecurityException ignored) {
                // Permission withdrawn: there is no scan to stop.
            }
        }
        q.clear();
    }

    /** Marks the scan loop started. */
    public void f() {
        running = true;
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        o = System.currentTimeMillis();
    }
}
