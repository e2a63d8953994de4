package beacon.service;

import android.content.ServiceConnection;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Set;

import kotlin.Pair;

/**
 * Keeps the beacon regions the app monitors. Region changes are queued as commands (0 add, 1
 * remove, 2 remove all) and applied once the beacon service is bound.
 */
public final class BeaconServiceController {

    private static BeaconServiceController instance;

    /** Pending region commands: the command code with its region. */
    public final LinkedList<Pair<Integer, Object>> commandQueue = new LinkedList<>();

    /** The connection the beacon service is bound with. */
    public ServiceConnection connection;

    /** The bound beacon service. */
    public Object pendingIntent;

    public boolean bound;

    /** Set when beacon monitoring runs through the location receiver instead of the service. */
    public boolean running;

    private final Set<BeaconRegion> regions = new LinkedHashSet<>();

    public static synchronized BeaconServiceController getInstance() {
        if (instance == null) {
            instance = new BeaconServiceController();
        }
        return instance;
    }

    public boolean isBound() {
        return bound;
    }

    /** The bound beacon service, as the region commands reach it. */
    public Object getService() {
        return pendingIntent;
    }

    /** The regions monitored now. */
    public synchronized Set<BeaconRegion> getRegions() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(regions));
    }

    public void addRegion(BeaconRegion region) {
        enqueue(0, region);
    }

    public void removeRegion(BeaconRegion region) {
        enqueue(1, region);
    }

    public void removeAllRegions() {
        enqueue(2, null);
    }

    /** Applies the queued region commands; called when the service is bound. */
    public synchronized void onServiceBound() {
        while (!commandQueue.isEmpty()) {
            Pair<Integer, Object> command = commandQueue.poll();
            switch (command.getFirst()) {
                case 0:
                    regions.add((BeaconRegion) command.getSecond());
                    break;
                case 1:
                    regions.remove((BeaconRegion) command.getSecond());
                    break;
                default:
                    regions.clear();
                    break;
            }
        }
    }

    private synchronized void enqueue(int code, BeaconRegion region) {
        commandQueue.add(new Pair<>(code, region));
        if (bound || running) {
            onServiceBound();
        }
    }
}
