/*
 * Performs one push-service call chosen by a mode the constructor fixes: a delivery receipt to a
 * configurable address (0), an action-delivered report (1), a device-config request (2), a profile
 * import through PushApi.sendProfileImport (3) or an impressions report (4). Each branch first
 * reads the context from contextRef and makes no request if it is gone; mode 2 then releases the
 * ConnectionManager's update queue instead. Modes 0, 1, 2 and 4 post asynchronously on
 * PushApi.asyncClient with a TaggedHandler around a response callback. In mode 4 that callback is
 * the task itself, whose onError2 and onFailure2 reset shared TagStore state.
 */
package app.push;

import app.adapter.TaggedHandler;
import app.compose.MultiTypeHandler;
import app.di.modules2.ObnetiaSelector;
import okhttp3.OkHttpClient;
import app.net.http.Request;
import app.net.http.RequestBody;
import app.net.http.RequestBuilder;
import app.push.notify.Logger2;
import app.util2.DelegatingHandler;
import calendar.CalendarItemStyle;
import helpers.StringHelpers;

import android.content.Context;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.lang.ref.Reference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushNetworkTask extends ContextTask implements ResponseListener {

    /**
     * Set only by the constructors: 3 for context only, 1 for context and string, 0 for context
     * and two strings, 4 for manager, context and list, 2 for manager and context.
     */
    public final int mode;
    /**
     * Per-mode input: the action id string in modes 0 and 1, the impressions list in mode 4, the
     * profile JSON in mode 3, or the selector given to the response handler in mode 2.
     */
    public Object data;
    /**
     * Second input: the extra string in mode 0, the selector in mode 3, or the ConnectionManager
     * in modes 2 and 4; onFailure2 casts it to ConnectionManager.
     */
    public Object payload;

    public PushNetworkTask(final Context context) {
        super(context);
        // Leaves data and payload unset; mode 3 reads payload as the selector and data as the
        // profile JSON, so both have to be assigned before run.
        this.mode = 3;
    }

    @Override
    public final void run() {
        // Each branch re-reads the context through this Reference; a null result means it is no
        // longer available and the branch skips its request.
        Reference<Context> contextRef = this.contextRef;
        switch (this.mode) {
            case 0:
                final Context context = (Context) contextRef.get();
                if (context != null) {
                    final CalendarItemStyle calendarItemStyle = new CalendarItemStyle(4);
                    final TaggedHandler taggedHandler = new TaggedHandler(context, calendarItemStyle);
                    final String s = (String) this.data;
                    final String s2 = (String) this.payload;
                    final OkHttpClient client = PushApi.asyncClient;
                    // Falls back to an empty URL when the preference cannot be read.
                    String string2 = "";
                    try {
                        string2 = com.google.common.reflect.e_2.V(context, "SHARED_ENABLE_DELIVERY_RECEIPTS_CUSTOM", "");
                    } catch (Exception ex3) {}
                    // Nothing is sent unless the returned string is non-empty; that string is then
                    // the full request address, unlike the other modes, which build one from a
                    // path.
                    if (!TextUtils.equals(string2, "")) {
                        try {
                            // Runs before each request is built, and the request then goes out on
                            // PushApi.asyncClient as read after this call.
                            PushApi.ensureClients(context);
                            final RequestBody body = JackpotDetailsContent.deliveryReceiptBody(context, s, s2);
                            final RequestBuilder requestBuilder = new RequestBuilder();
                            requestBuilder.url(string2);
                            requestBuilder.post(body);
                            final Request request = requestBuilder.build();
                            PushApi.asyncClient.newCall(request).enqueue(taggedHandler);
                            Logger2.logDebug("y", "Sent request to: " + string2 + " with actionId: " + s);
                        } catch (JSONException | UnsupportedEncodingException | NullPointerException ex) {
                            Logger2.logDebug("y", ex.toString());
                        }
                    }
                }
                return;
            case 1:
                final Context context2 = (Context) contextRef.get();
                if (context2 != null) {
                    final CalendarItemStyle calendarItemStyle2 = new CalendarItemStyle(4);
                    final TaggedHandler taggedHandler2 = new TaggedHandler(context2, calendarItemStyle2);
                    final String s3 = (String) this.data;
                    final JSONObject jsonObject = (JSONObject) this.payload;
                    final OkHttpClient client2 = PushApi.asyncClient;
                    // Passes the context and the action-delivered path to StringHelpers.buildPath
                    // to get the request address.
                    final String string3 = StringHelpers.buildPath(context2, new StringBuilder(), "/push/api/actionDelivered");
                    try {
                        PushApi.ensureClients(context2);
                        // The body combines the action id held in data with the JSON object held
                        // in payload, which the mode 1 constructor sets to null.
                        final RequestBody body2 = JackpotDetailsContent.actionDeliveredBody(context2, s3, jsonObject);
                        final RequestBuilder requestBuilder2 = new RequestBuilder();
                        requestBuilder2.url(string3);
                        requestBuilder2.post(body2);
                        final Request request2 = requestBuilder2.build();
                        PushApi.asyncClient.newCall(request2).enqueue(taggedHandler2);
                        Logger2.logDebug("y", "Sent request to: " + string3 + " with actionId: " + s3);
                    } catch (JSONException | UnsupportedEncodingException | NullPointerException ex4) {
                        Logger2.logDebug("y", ex4.toString());
                    }
                }
                return;
            case 2:
                final Context context3 = (Context) contextRef.get();
                if (context3 != null) {
                    // The selector in data becomes this handler's target, and the handler is the
                    // response callback given to TaggedHandler.
                    final DelegatingHandler delegatingHandler = new DelegatingHandler(17, false);
                    delegatingHandler.target = (ObnetiaSelector) this.data;
                    final TaggedHandler taggedHandler3 = new TaggedHandler(context3, delegatingHandler);
                    final OkHttpClient client3 = PushApi.asyncClient;
                    final String string4 = StringHelpers.buildPath(context3, new StringBuilder(), "/push/api/deviceConfig");
                    try {
                        PushApi.ensureClients(context3);
                        // Sent with an empty JSON object as the extra content.
                        final RequestBody body3 = JackpotDetailsContent.deviceConfigBody(context3, new JSONObject());
                        final RequestBuilder requestBuilder3 = new RequestBuilder();
                        requestBuilder3.url(string4);
                        requestBuilder3.post(body3);
                        final Request request3 = requestBuilder3.build();
                        PushApi.asyncClient.newCall(request3).enqueue(taggedHandler3);
                        Logger2.logDebug("y", "Sent request to: ".concat(string4));
                    } catch (JSONException | UnsupportedEncodingException | NullPointerException ex6) {
                        Logger2.logDebug("y", ex6.toString());
                    }
                } else {
                    // Without a context no request is made, so the manager's processing flag is
                    // cleared here and its update queue processed again, letting queued work
                    // continue.
                    final ConnectionManager connectionManager3 = (ConnectionManager) this.payload;
                    connectionManager3.processing = false;
                    connectionManager3.processUpdateQueue();
                }
                return;
            case 3:
                final Context context4 = (Context) contextRef.get();
                if (context4 == null) {
                    return;
                }
                // Any exception while preparing or sending the import, including a wrong type in
                // payload or data, is logged under the ConnectionManager tag and swallowed.
                try {
                    final ObnetiaSelector obnetiaSelector = (ObnetiaSelector) this.payload;
                    final MultiTypeHandler multiTypeHandler = new MultiTypeHandler(14, false);
                    // The selector becomes the target of the handler passed to the profile import.
                    multiTypeHandler.target = obnetiaSelector;
                    PushApi.sendProfileImport(context4, new TaggedHandler(context4, multiTypeHandler), (JSONObject) this.data);
                } catch (Exception ex8) {
                    Logger2.logError("ConnectionManager", "Issue importing profile : " + ex8.toString());
                }
                return;
            default:
                final Context context5 = (Context) contextRef.get();
                if (context5 != null) {
                    // The task itself is the response callback here, so onError2 and onFailure2
                    // below apply to impressions requests.
                    final TaggedHandler taggedHandler4 = new TaggedHandler(context5, this);
                    final List list = (List) this.data;
                    final OkHttpClient client4 = PushApi.asyncClient;
                    final String string5 = StringHelpers.buildPath(context5, new StringBuilder(), "/push/api/impressionsHit");
                    try {
                        PushApi.ensureClients(context5);
                        final RequestBody body4 = JackpotDetailsContent.impressionsBody(context5, list);
                        final RequestBuilder requestBuilder4 = new RequestBuilder();
                        requestBuilder4.url(string5);
                        requestBuilder4.post(body4);
                        final Request request4 = requestBuilder4.build();
                        PushApi.asyncClient.newCall(request4).enqueue(taggedHandler4);
                        Logger2.logDebug("y", "Sent request to: " + string5 + " with impression: " + list);
                    } catch (JSONException | UnsupportedEncodingException | NullPointerException ex9) {
                        Logger2.logDebug("y", ex9.toString());
                    }
                }
                return;
        }
    }

    /**
     * Clears TagStore.secondaryTagsLoaded so the next loadSecondaryTags call reads the tag file
     * again, and logs s after the "Success: " prefix.
     */
    @Override
    public void onError2(final int n, final String s) {
        TagStore.secondaryTagsLoaded = false;
        StringHelpers.logJoined("Success: ", s, "ConnectionManager");
    }

    /**
     * Hands the impressions list back through the manager's tokenCallback and clears
     * secondaryTagsLoaded; the casts assume a mode 4 task, the only mode that registers this
     * object as the callback.
     */
    @Override
    public void onFailure2(final int n, final String s, final Throwable t) {
        Logger2.logDebug("ConnectionManager", s);
        ((ConnectionManager) this.payload).tokenCallback.restore((List) this.data);
        TagStore.secondaryTagsLoaded = false;
    }

    /**
     * Mode 1: action-delivered report for the given action id; payload stays null and is passed as
     * the body's JSON object.
     */
    public PushNetworkTask(final Context context, final String s) {
        super(context);
        this.mode = 1;
        this.data = s;
        this.payload = null;
    }

    /**
     * Mode 0: delivery receipt; s is the action id logged with the request and s2 goes to the body
     * builder.
     */
    public PushNetworkTask(final Context context, final String s, final String s2) {
        super(context);
        this.mode = 0;
        this.data = s;
        this.payload = s2;
    }

    /**
     * Mode 4: impressions report; the same list is what onFailure2 hands back to the manager.
     */
    public PushNetworkTask(final ConnectionManager connectionManager, final Context context, final List data) {
        super(context);
        this.mode = 4;
        this.payload = connectionManager;
        this.data = data;
    }

    /**
     * Mode 2: device-config request; data is left null and the manager is only used when the
     * context is gone.
     */
    public PushNetworkTask(final ConnectionManager connectionManager, final Context context) {
        super(context);
        this.mode = 2;
        this.payload = connectionManager;
        this.data = null;
    }
}
