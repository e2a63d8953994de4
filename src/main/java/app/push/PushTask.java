/*
 * Runs one of four push API calls, chosen by taskType. Type 0 redeems the action whose id is the
 * payload, and type 1 fetches the inbox badge. Type 2 posts the payload Location to
 * locationsCheck, and any other type sends pending device updates for the ConnectionManager in
 * payload. Each branch gets the weakly held Context first, builds a POST and passes the reply to a
 * handler specific to that branch; failures while building are only logged. The default branch
 * also drives the ConnectionManager's update queue: when there is nothing to send, it clears
 * processing and calls processUpdateQueue.
 */
package app.push;

import app.adapter.TaggedHandler;
import app.core.AppMultiHandler;
import app.net.http.Request;
import app.net.http.RequestBody;
import app.net.http.RequestBuilder;
import app.push.notify.Logger2;
import app.ref.ContextHolder;
import backoff.Backoff;
import app.text.StringUtils;

import androidx.camera.core.c_2;
import com.google.common.util.concurrent.d_2;

import ie.imobile.extremepush.api.model.InboxBadge;

import com.google.android.gms.internal.measurement.V1_2;

import android.content.Context;
import android.location.Location;
import android.os.Handler;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONException;

public final class PushTask extends ContextTask {
    public final int taskType;
    /** The activity an inbox task (type 1) opens the inbox over, held weakly. */
    public java.lang.ref.WeakReference activityHolder;

    /**
     * The payload must match taskType: a String for 0, a WeakReference or null for 1, a Location
     * for 2, and a ConnectionManager otherwise. The casts in run() throw ClassCastException on a
     * mismatch.
     */
    public PushTask(int type, Context context, Object payload) {
        super(context);
        this.taskType = type;
        this.payload = payload;
    }
    public Object payload;


    /**
     * Leaves payload null, so run() falls back to activityHolder, which the caller sets before
     * running.
     */
    public PushTask(Context context) {
        super(context);
        this.taskType = 1;
    }

    /**
     * Type 3 has no case of its own and runs the default branch.
     */
    public PushTask(ConnectionManager connectionManager, Context context) {
        super(context);
        this.taskType = 3;
        this.payload = connectionManager;
    }

    @Override
    public final void run() {
        Object payload = this.payload;
        switch (taskType) {
            case 0:
                Context context = (Context) this.contextRef.get();
                if (context != null) {
                    // The reply handler keeps only a weak reference to the context.
                    final ContextHolder ref = new ContextHolder();
                    ref.contextRef = new WeakReference<>(context);
                    TaggedHandler responseHandler = new TaggedHandler(context, ref);

                    // payload is the action id sent in the redeem body.
                    String actionId = (String) payload;
                    String url = StringUtils.buildApiUrl(context, new StringBuilder(), "/push/api/actionRedeem");

                    try {
                        PushApi.ensureClients(context);
                        RequestBody body = JackpotDetailsContent.actionRedeemBody(context, actionId);
                        Request request = new RequestBuilder()
                                .url(url)
                                .post(body)
                                .build();
                        PushApi.asyncClient.newCall(request)
                                .enqueue(responseHandler);
                        Logger2.debug("y", "Sent request to: " + url + " with actionId: " + actionId);
                    } catch (JSONException | UnsupportedEncodingException | NullPointerException exception) {
                        Logger2.debug("y", exception.toString());
                    }
                }
                return;
            case 1:
                Context context2 = (Context) this.contextRef.get();
                if (context2 != null) {
                    AppMultiHandler b2 = new AppMultiHandler(9, false);
                    b2.primary = new WeakReference(context2);
                    // A non-null payload takes priority over activityHolder. For example, a task
                    // from PushTask(Context) has a null payload, so activityHolder is wrapped.
                    b2.secondary = new InboxBadge(payload != null ? (WeakReference) payload : activityHolder);
                    TaggedHandler responseHandler = new TaggedHandler(context2, b2);
                    String url = StringUtils.buildApiUrl(context2, new StringBuilder(), "/push/api/inboxBadge");

                    try {
                        PushApi.ensureClients(context2);
                        RequestBody body = JackpotDetailsContent.inboxBadgeBody(context2);
                        Request request = new RequestBuilder()
                                .url(url)
                                .post(body)
                                .build();
                        PushApi.asyncClient.newCall(request)
                                .enqueue(responseHandler);
                        Logger2.debug("y", "Sent request to: ".concat(url));
                    } catch (JSONException | UnsupportedEncodingException | NullPointerException exception2) {
                        Logger2.debug("y", exception2.toString());
                    }
                }
                return;
            case 2:
                Context context3 = (Context) this.contextRef.get();
                if (context3 != null) {
                    Location location = (Location) payload;
                    // With a null Location, no request is made and nothing is logged.
                    if (location != null) {
                        V1_2 innerHandler = new V1_2(context3, 9);
                        BeaconCallback beaconCallback = new BeaconCallback(context3, innerHandler);
                        // The callback is given the action name and the checked location before
                        // the call is enqueued.
                        beaconCallback.action = "locationCheck";
                        beaconCallback.location = location;
                        String url = StringUtils.buildApiUrl(context3, new StringBuilder(), "/push/api/locationsCheck");
                        try {
                            PushApi.ensureClients(context3);
                            RequestBody body = JackpotDetailsContent.locationsCheckBody(context3, location);
                            // A null body ends the task before any request is made, so the
                            // callback never runs.
                            if (body == null) {
                                return;
                            }
                            Request request = new RequestBuilder()
                                    .url(url)
                                    .post(body)
                                    .build();
                            PushApi.asyncClient.newCall(request)
                                    .enqueue(beaconCallback);
                            Logger2.debug("y", "Sent request to: " + url + " with location: " + location.getLatitude() + "," + location.getLongitude());
                        } catch (JSONException | UnsupportedEncodingException | NullPointerException exception3) {
                            Logger2.debug("y", exception3.toString());
                        }
                    }
                }
                return;
            default:
                Context context4 = (Context) this.contextRef.get();
                // The cast comes before the context check, so payload must be a ConnectionManager
                // even when the context is gone.
                ConnectionManager connectionManager = (ConnectionManager) payload;
                // The || short-circuits, so c_2.o runs only with a non-null context. On either
                // condition, processing is cleared and processUpdateQueue is called, so the queue
                // can continue.
                if (context4 == null || c_2.o(context4).isEmpty()) {
                    connectionManager.processing = false;
                    connectionManager.processUpdateQueue();
                    return;
                }
                // The map is fetched again and becomes both updateValues and the retry data.
                HashMap updates = c_2.o(context4);
                DeviceUpdateHandler responseHandler = new DeviceUpdateHandler();
                responseHandler.contextRef = new WeakReference(context4);
                responseHandler.retryCount = 0;
                // new Handler() binds to the current thread's Looper, so this branch must run on a
                // thread that has one.
                responseHandler.handler = new Handler();
                // Retry settings: retryCount starts at 0 with up to 5 retries, a base delay of
                // 300000 and a Backoff(4) policy.
                responseHandler.baseDelay = 300000L;
                responseHandler.maxRetries = 5;
                responseHandler.retryPolicy = new Backoff(4);
                responseHandler.updateValues = updates;
                responseHandler.retryRunnable = new d_2(responseHandler, updates, false, 5);
                TaggedHandler handler = new TaggedHandler(context4, responseHandler);
                // An empty map again releases the queue without sending anything.
                if (updates.isEmpty()) {
                    connectionManager.processing = false;
                    connectionManager.processUpdateQueue();
                    return;
                }
                // processing is not cleared on this path; the queue is not advanced here.
                PushApi.sendDeviceUpdate(context4, handler, updates);
                return;
        }
    }
}
