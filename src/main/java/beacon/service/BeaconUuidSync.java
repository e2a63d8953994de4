/*
 * Reconciles the regions registered with BeaconServiceController against a backend UUID list, then
 * passes the accepted list to e_2.l0. Every UUID is upper-cased before it goes into a region call.
 */
package beacon.service;

import android.content.Context;

import java.text.Collator;
import java.util.TreeSet;

import org.altbeacon.beacon.Identifier;

import app.push.notify.Logger2;

public abstract class BeaconUuidSync {

    /**
     * Syncs the set of iBeacon UUIDs saved on this device with the given
     * UUID list, adding regions for new UUIDs and removing regions for dropped ones.
     */
    public static void syncBeaconUuids(Context context, String backendUuids) {
        TreeSet<String> parsedBackendUuids = com.bumptech.glide.d_2.e0(backendUuids);
        TreeSet<String> deviceUuids = com.google.common.reflect.e_2.G(context);
        TreeSet<String> malformedUuids = new TreeSet<>();
        // A null parse result changes nothing.
        if (parsedBackendUuids != null) {
            if (!deviceUuids.isEmpty()) {
                // If the backend list is empty while the device has UUIDs, l0 receives an empty
                // set and every region is removed.
                if (parsedBackendUuids.isEmpty()) {
                    com.google.common.reflect.e_2.l0(new TreeSet<>(Collator.getInstance()), context);
                    BeaconServiceController.getInstance().removeAllRegions();
                } else if (!parsedBackendUuids.equals(deviceUuids)) {
                    // Example: with device {A, B} and backend {B, C}, B is struck from
                    // deviceUuids, C gets a new region, A is left over and its region is removed,
                    // and l0 receives {B, C}.
                    for (String next : parsedBackendUuids) {
                        if (deviceUuids.contains(next.toUpperCase())) {
                            deviceUuids.remove(next.toUpperCase());
                            continue;
                        }
                        try {
                            // Parsing comes first, so a malformed UUID throws before addRegion and
                            // never gets a region; it is logged and collected instead.
                            Identifier.parse(next.toUpperCase());
                            BeaconServiceController.getInstance().addRegion(new BeaconRegion((Integer) null, (Integer) null, next.toUpperCase()));
                        } catch (Exception e) {
                            Logger2.warn(BeaconUuidSync.class.getSimpleName(), "Malformed beacon UUID ignored: " + next.toUpperCase());
                            malformedUuids.add(next.toUpperCase());
                        }
                    }
                    // Malformed entries are dropped from the set before it is passed to l0.
                    if (!malformedUuids.isEmpty()) {
                        for (String malformed : malformedUuids) {
                            if (parsedBackendUuids.contains(malformed.toUpperCase())) {
                                parsedBackendUuids.remove(malformed.toUpperCase());
                            }
                        }
                    }
                    // UUIDs left here are no longer in the new list
                    for (String stale : deviceUuids) {
                        // With null major and minor, this matches the region added for the same
                        // UUID, because BeaconRegion.equals then compares the UUID alone.
                        BeaconServiceController.getInstance().removeRegion(new BeaconRegion((Integer) null, (Integer) null, stale.toUpperCase()));
                    }
                    com.google.common.reflect.e_2.l0(parsedBackendUuids, context);
                }
            } else if (!parsedBackendUuids.isEmpty()) {
                // When the device has no UUIDs yet, every backend UUID gets a region.
                for (String uuid : parsedBackendUuids) {
                    BeaconServiceController.getInstance().addRegion(new BeaconRegion((Integer) null, (Integer) null, uuid.toUpperCase()));
                }
                com.google.common.reflect.e_2.l0(parsedBackendUuids, context);
            }
        }
    }
}
