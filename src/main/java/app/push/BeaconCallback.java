/*
 * Reacts to failed push API responses for beacon and location events. A constructor fills either
 * the beacon field or the location fields, plus the action string. handleError reads a numeric
 * "code" from the response body. Code 901 clears the ConnectionManager ready flag and processes
 * its pending requests. An unreadable body, recorded as -14, rebuilds the event named by the
 * action, passes it to an EventSender and then calls onFailure2 on the secondary ResponseListener.
 * The action must match the constructor used, because it decides which fields the event is built
 * from.
 */
package app.push;

import android.content.Context;
import android.location.Location;

import app.adapter.TaggedHandler;
import app.push.notify.Logger2;
import beacon.service.BeaconRegion;

import java.io.UnsupportedEncodingException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import events.EventSender;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.common.reflect.e_2;

public final class BeaconCallback extends TaggedHandler {
    public String action;
    public BeaconRegion beacon;
    public Location location;
    public String locationId;

    public BeaconCallback(Context ctx, PushResponseHandler handler, BeaconRegion beaconRegion, String action) {
        super(ctx, handler);
        this.beacon = beaconRegion;
        this.action = action;
    }

    public BeaconCallback(Context ctx, PushResponseHandler handler, Location location, String loc, String action) {
        super(ctx, handler);
        this.location = location;
        this.locationId = loc;
        this.action = action;
    }

    @Override
    public final void handleError(int statusCode, String response, Throwable throwable) {
        EventSender eventSender;
        int optInt;
        // String.valueOf turns a null action into the text "null", so the equals calls below never
        // throw. That text matches no branch.
        String action = String.valueOf(this.action);
        try {
            // optInt falls back to -1 when "code" is missing or is not numeric. For example,
            // {"code":901} gives 901, while "{}" gives -1, which matches neither check below, so
            // nothing happens.
            optInt = new JSONObject(response).optInt("code", -1);
        } catch (JSONException | NullPointerException e) {
            Logger2.d("d", e.toString());
            optInt = -14;
        }
        // This assumes primary holds a WeakReference to a Context. get() returns null once that
        // Context has been collected.
        Reference<Context> weakReference = (WeakReference) this.primary;
        int errorCode = 901;
        if (optInt == errorCode) {
            ConnectionManager connectionManager = ConnectionManager.getInstance();
            // The flag is cleared first, so pending requests are processed while ready is already
            // false.
            connectionManager.ready = false;
            connectionManager.processPendingRequests();
            Context context = (Context) weakReference.get();
            if (context != null) {
                e_2.s0(context, "");
            }
        }
        // The variable is reused for the second check. The two checks are exclusive, because
        // optInt cannot equal both 901 and -14.
        errorCode = -14;
        if (optInt == errorCode) {
            // The response could not be read: pass the event to the EventSender, then report the failure
            eventSender = new EventSender();
            Context context = weakReference.get();
            if (context == null) {
                // If the Context is gone, the method returns before building the event and before
                // calling onFailure2.
                return;
            }
            Context context2;
            try {
                // Location actions read locationId and location, and beacon actions read beacon.
                // Fields set by the other constructor stay null.
                if (action.equals("locationHit")) {
                    context2 = (Context) weakReference.get();
                    eventSender.send(context2, JackpotDetailsContent.locationHitEvent(context, this.locationId, this.location));
                } else if (action.equals("locationExit")) {
                    context2 = (Context) weakReference.get();
                    eventSender.send(context2, JackpotDetailsContent.locationExitEvent(context, this.locationId, this.location));
                } else if (action.equals("iBeaconHit")) {
                    context2 = (Context) weakReference.get();
                    eventSender.send(context2, JackpotDetailsContent.beaconHitEvent(context, this.beacon));
                } else if (action.equals("iBeaconExit")) {
                    context2 = (Context) weakReference.get();
                    eventSender.send(context2, JackpotDetailsContent.beaconExitEvent(context, this.beacon));
                } else {
                    action.equals("locationCheck");
                }
            } catch (UnsupportedEncodingException | JSONException e) {
                // Errors while building the event are only printed. The onFailure2 call below
                // still runs.
                e.printStackTrace();
            }
            ((ResponseListener) this.secondary).onFailure2(statusCode, response, throwable);
        }
    }

    /**
     * Leaves action, beacon and location null. In handleError the -14 path then sends no event but
     * still reports onFailure2 to this listener.
     */
    public BeaconCallback(Context ctx, ResponseListener listener) {
        super(ctx, listener);
    }
}
