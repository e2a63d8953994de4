/*
 * Reports a location exit (taskType 0) or hit (any other type) for regionId. run() gets the weak
 * Context and fills in a missing Location from LocationProvider. It then branches on e_2.R for the
 * SHARED_DEFAULT_GEO_XMPP key. When it returns true, the body goes through EventSender. Otherwise
 * PushApi receives a BeaconCallback tagged "locationExit" or "locationHit". Both branches share
 * the same shape, and any exception is logged under "ConnectionManager".
 */
package app.push;

import geo.LocationProvider;
import events.EventSender;
import app.push.notify.Logger2;
import com.google.common.reflect.e_2;

import android.content.Context;
import android.location.Location;

import java.lang.ref.Reference;

public final class LocationTask extends ContextTask {
    public final int taskType;
    /**
     * str is stored as regionId. location may be null here; run() then replaces it with the last
     * known location.
     */
    public LocationTask(Context context, String str, Location location, int type) {
        super(context);
        this.taskType = type;
        this.regionId = str;
        this.location = location;
    }

    @Override
    public final void run() {
        // Keeps the caught exception for the log call that follows the try block.
        Object obj;
        switch (taskType) {
            case 0:
                Reference reference = this.contextRef;
                Context context = (Context) reference.get();
                if (context != null) {
                    // The looked-up location is written back to the field, so a later run() reuses
                    // it instead of looking it up again.
                    if (this.location == null) {
                        LocationProvider.getInstance().getClass();
                        this.location = LocationProvider.getLastLocation(false);
                    }
                    try {
                        if (e_2.R(context, "SHARED_DEFAULT_GEO_XMPP", false)) {
                            new EventSender().send((Context) reference.get(), JackpotDetailsContent.locationExitBody(context, this.regionId, this.location));
                        } else {
                            PushApi.sendLocationExit(
                                    context,
                                    new BeaconCallback(context, new PushResponseHandler(context), this.location, this.regionId, "locationExit"),
                                    this.regionId,
                                    this.location
                            );
                        }
                        // The early return on success keeps the exit error log for the catch path
                        // only.
                        return;
                    } catch (Exception exception) {
                        obj = exception;
                    }
                } else {
                    // If the context is gone, nothing is sent and nothing is logged.
                    return;
                }
                Logger2.error("ConnectionManager", "Issue sending  location exit : " + obj.toString());
                return;
            // Every taskType other than 0 takes the hit path.
            default:
                Reference reference2 = this.contextRef;
                Context context2 = (Context) reference2.get();
                if (context2 != null) {
                    // Same fallback as the exit path, applied before the hit is sent.
                    if (this.location == null) {
                        LocationProvider.getInstance().getClass();
                        this.location = LocationProvider.getLastLocation(false);
                    }
                    try {
                        if (e_2.R(context2, "SHARED_DEFAULT_GEO_XMPP", false)) {
                            new EventSender().send((Context) reference2.get(), JackpotDetailsContent.locationHitBody(context2, this.regionId, this.location));
                        } else {
                            PushApi.sendLocationHit(
                                    context2,
                                    new BeaconCallback(context2, new PushResponseHandler(context2), this.location, this.regionId, "locationHit"),
                                    this.regionId,
                                    this.location
                            );
                        }
                        return;
                    } catch (Exception exception2) {
                        obj = exception2;
                    }
                } else {
                    return;
                }
                Logger2.error("ConnectionManager", "Issue sending  location hit : " + obj.toString());
                return;
        }
    }

    public final String regionId;
    /**
     * Not final because run() may replace a null location.
     */
    public Location location;
}
