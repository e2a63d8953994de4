/*
 * Reports a beacon region exit (taskType 0) or hit (any other type) for the region stored in
 * event. run() gets the weak Context and branches on e_2.R for the SHARED_DEFAULT_BEACON_XMPP key.
 * When it returns true, the body goes through EventSender. Otherwise PushApi receives a
 * BeaconCallback tagged "iBeaconExit" or "iBeaconHit" together with the stored delay. The two
 * branches mirror each other, and any exception is logged under "ConnectionManager".
 */
package app.push;

import beacon.service.BeaconRegion;
import events.EventSender;
import app.push.notify.Logger2;
import com.google.common.reflect.e_2;

import android.content.Context;

import java.lang.ref.Reference;

public final class BeaconTask extends ContextTask {
    public final int taskType;
    /**
     * keyValueStore is stored as event and j as delay; type 0 selects the exit path and every
     * other value the hit path.
     */
    public BeaconTask(Context context, BeaconRegion keyValueStore, long j, int type) {
        super(context);
        this.taskType = type;
        this.event = keyValueStore;
        this.delay = j;
    }
    public final BeaconRegion event;
    public final long delay;

    @Override
    public final void run() {
        // Holds the caught exception so the shared log call after the try block can report it.
        Object obj;
        switch (taskType) {
            case 0:
                Reference reference = this.contextRef;
                Context context = (Context) reference.get();
                if (context != null) {
                    try {
                        if (e_2.R(context, "SHARED_DEFAULT_BEACON_XMPP", false)) {
                            new EventSender().send((Context) reference.get(), JackpotDetailsContent.beaconExitBody(context, this.event));
                        } else {
                            PushApi.sendBeaconExit(
                                    context,
                                    new BeaconCallback(context, new PushResponseHandler(context), this.event, "iBeaconExit"),
                                    this.event,
                                    this.delay
                            );
                        }
                        // Returning on success means the error log below runs only after the
                        // catch.
                        return;
                    } catch (Exception exception) {
                        obj = exception;
                    }
                } else {
                    // If the context is gone, no report is sent and nothing is logged.
                    return;
                }
                Logger2.error("ConnectionManager", "Issue sending  beacon exit : " + obj.toString());
                return;
            // Any taskType other than 0 lands here, for example a BeaconTask built with type 1 or
            // 5.
            default:
                Reference reference2 = this.contextRef;
                Context context2 = (Context) reference2.get();
                if (context2 != null) {
                    try {
                        if (e_2.R(context2, "SHARED_DEFAULT_BEACON_XMPP", false)) {
                            new EventSender().send((Context) reference2.get(), JackpotDetailsContent.beaconHitBody(context2, this.event));
                        } else {
                            PushApi.sendBeaconHit(
                                    context2,
                                    new BeaconCallback(context2, new PushResponseHandler(context2), this.event, "iBeaconHit"),
                                    this.event,
                                    this.delay
                            );
                        }
                        // Same early return as the exit path, so the hit error log runs only after
                        // a caught exception.
                        return;
                    } catch (Exception exception2) {
                        obj = exception2;
                    }
                } else {
                    return;
                }
                Logger2.error("ConnectionManager", "Issue sending  beacon hit : " + obj.toString());
                return;
        }
    }
}
