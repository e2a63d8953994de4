/*
 * Builds the push API's JSON request bodies. base starts each object with the stored app key and
 * device id and the send time in whole seconds. The private beacon, location and actionHit
 * builders add their shared fields, and each public method adds its own values. It then wraps the
 * compact JSON text as a UTF-8 okhttp body, inside either the app's RequestBody or K_2. A
 * JSONException from a put, or an UnsupportedEncodingException, goes to the caller. A null value
 * given to put removes that key, so null arguments are left out of the body.
 */
package app.push;

import android.content.Context;
import android.location.Location;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import Ts.K_2;
import app.net.http.RequestBody;
import beacon.service.BeaconRegion;
import okhttp3.MediaType;

/**
 * The push API's request bodies: each a JSON object with the app key and device id the SDK stored,
 * the send time and the values its call passes, under the names the endpoint is called with.
 */
public final class JackpotDetailsContent {
    /**
     * okhttp encodes the body string in the charset this type names, so the bytes sent are UTF-8.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /**
     * Only static builders; no instance is made.
     */
    private JackpotDetailsContent() {
    }

    /** The fields every push API request carries. */
    static JSONObject base(Context context) throws JSONException {
        JSONObject body = new JSONObject();
        // Both ids are read through e_2.V under their saved keys each time a body is built, not
        // cached here.
        body.put("appkey", com.google.common.reflect.e_2.V(context, "server_app_key", ""));
        body.put("device_id", com.google.common.reflect.e_2.V(context, "SHARED_SAVED_DEVICE_ID", ""));
        // Milliseconds are divided down to whole seconds with the remainder dropped; for example,
        // 12,345,678 ms gives 12,345.
        body.put("timestamp", System.currentTimeMillis() / 1000L);
        return body;
    }

    /**
     * toString gives the compact JSON text with no whitespace, which is what is sent.
     */
    private static okhttp3.RequestBody json(JSONObject body) throws UnsupportedEncodingException {
        return okhttp3.RequestBody.create(body.toString(), JSON);
    }

    /**
     * Wraps the bodies for the delivery, action, config, event, tag, impression, inbox and
     * location-check calls; k wraps the same JSON for the beacon, location, device and profile
     * calls.
     */
    private static RequestBody body(JSONObject body) throws UnsupportedEncodingException {
        return new RequestBody(json(body));
    }

    private static K_2 k(JSONObject body) throws UnsupportedEncodingException {
        return new K_2(json(body));
    }

    /**
     * Beacon bodies name the region by its uuid, major and minor on top of the base fields.
     */
    private static JSONObject beacon(Context context, BeaconRegion region) throws JSONException {
        JSONObject body = base(context);
        body.put("uuid", region.uuid);
        body.put("major", region.major);
        body.put("minor", region.minor);
        return body;
    }

    private static JSONObject location(Context context, String locationId, Location location) throws JSONException {
        JSONObject body = base(context);
        body.put("location_id", locationId);
        // Without a location only the id is added. A null locationId, as locationsCheckBody
        // passes, leaves location_id out entirely.
        if (location != null) {
            body.put("latitude", location.getLatitude());
            body.put("longitude", location.getLongitude());
        }
        return body;
    }

    /**
     * Shared by the plain and inbox action hits; a null major, minor, proximity or extras drops
     * that key.
     */
    private static JSONObject actionHit(Context context, String data, String actionId, Integer major, Integer minor,
                                        Integer proximity, JSONObject extras) throws JSONException {
        JSONObject body = base(context);
        body.put("data", data);
        body.put("action_id", actionId);
        body.put("major", major);
        body.put("minor", minor);
        body.put("proximity", proximity);
        body.put("extras", extras);
        return body;
    }

    public static RequestBody deliveryReceiptBody(Context context, String actionId, String value)
            throws JSONException, UnsupportedEncodingException {
        JSONObject body = base(context);
        body.put("action_id", actionId);
        body.put("value", value);
        return body(body);
    }

    public static RequestBody actionDeliveredBody(Context context, String actionId, JSONObject extras)
            throws JSONException, UnsupportedEncodingException {
        JSONObject body = base(context);
        body.put("action_id", actionId);
        body.put("extras", extras);
        return body(body);
    }

    public static RequestBody actionHitBody(Context context, String data, String actionId, Integer major, Integer minor,
                                            Integer proximity, JSONObject extras) throws JSONException, UnsupportedEncodingException {
        return body(actionHit(context, data, actionId, major, minor, proximity, extras));
    }

    public static RequestBody inboxActionHitBody(Context context, String data, String actionId, Integer major, Integer minor,
                                                 Integer proximity, JSONObject extras) throws JSONException, UnsupportedEncodingException {
        JSONObject body = actionHit(context, data, actionId, major, minor, proximity, extras);
        // The only difference from actionHitBody is an inbox flag of 1.
        body.put("inbox", 1);
        return body(body);
    }

    public static RequestBody actionRedeemBody(Context context, String actionId) throws JSONException, UnsupportedEncodingException {
        JSONObject body = base(context);
        body.put("action_id", actionId);
        return body(body);
    }

    public static RequestBody deviceConfigBody(Context context, JSONObject config) throws JSONException, UnsupportedEncodingException {
        JSONObject body = base(context);
        body.put("config", config);
        return body(body);
    }

    public static RequestBody eventHitBody(Context context, String event, String title, String value)
            throws JSONException, UnsupportedEncodingException {
        JSONObject body = base(context);
        body.put("event", event);
        body.put("title", title);
        body.put("value", value);
        return body(body);
    }

    public static RequestBody tagsHitBody(Context context, List tags) throws JSONException, UnsupportedEncodingException {
        JSONObject body = base(context);
        // The raw list is copied into a JSONArray, which wraps each element as a JSON value.
        body.put("tags", new JSONArray(tags));
        return body(body);
    }

    public static RequestBody impressionsBody(Context context, List impressions) throws JSONException, UnsupportedEncodingException {
        JSONObject body = base(context);
        body.put("impressions", new JSONArray(impressions));
        return body(body);
    }

    /**
     * The inbox badge and inbox mobile bodies both carry only the base fields.
     */
    public static RequestBody inboxBadgeBody(Context context) throws JSONException, UnsupportedEncodingException {
        return body(base(context));
    }

    public static RequestBody inboxMobileBody(Context context) throws JSONException, UnsupportedEncodingException {
        return body(base(context));
    }

    public static RequestBody inboxMessageListBody(Context context, int offset, int count)
            throws JSONException, UnsupportedEncodingException {
        JSONObject body = base(context);
        // count goes out under the name limit: offset 20 with count 10 sends
        // "offset":20,"limit":10.
        body.put("offset", offset);
        body.put("limit", count);
        return body(body);
    }

    /** Null without a location: there is nothing to check. */
    public static RequestBody locationsCheckBody(Context context, Location location) throws JSONException, UnsupportedEncodingException {
        // A null location gives null, not a body, so the caller has to check before sending.
        if (location == null) {
            return null;
        }
        return body(location(context, null, location));
    }

    public static K_2 beaconExitBody(Context context, BeaconRegion region, long timestamp) throws JSONException, UnsupportedEncodingException {
        JSONObject body = beacon(context, region);
        // Replaces base's timestamp in seconds with the caller's value as given, so the unit is
        // whatever the caller passes; the overloads without it keep base's seconds.
        body.put("timestamp", timestamp);
        return k(body);
    }

    public static K_2 beaconHitBody(Context context, BeaconRegion region, long timestamp) throws JSONException, UnsupportedEncodingException {
        JSONObject body = beacon(context, region);
        body.put("timestamp", timestamp);
        return k(body);
    }

    public static K_2 beaconExitBody(Context context, BeaconRegion region) throws JSONException, UnsupportedEncodingException {
        return k(beacon(context, region));
    }

    public static K_2 beaconHitBody(Context context, BeaconRegion region) throws JSONException, UnsupportedEncodingException {
        return k(beacon(context, region));
    }

    /**
     * The Event names return exactly what the matching Body overloads without a timestamp return.
     */
    public static K_2 beaconExitEvent(Context context, BeaconRegion region) throws JSONException, UnsupportedEncodingException {
        return beaconExitBody(context, region);
    }

    public static K_2 beaconHitEvent(Context context, BeaconRegion region) throws JSONException, UnsupportedEncodingException {
        return beaconHitBody(context, region);
    }

    public static K_2 locationExitBody(Context context, String locationId, Location location) throws JSONException, UnsupportedEncodingException {
        return k(location(context, locationId, location));
    }

    public static K_2 locationHitBody(Context context, String locationId, Location location) throws JSONException, UnsupportedEncodingException {
        return k(location(context, locationId, location));
    }

    public static K_2 locationExitEvent(Context context, String locationId, Location location) throws JSONException, UnsupportedEncodingException {
        return locationExitBody(context, locationId, location);
    }

    public static K_2 locationHitEvent(Context context, String locationId, Location location) throws JSONException, UnsupportedEncodingException {
        return locationHitBody(context, locationId, location);
    }

    public static K_2 deviceCreateBody(Context context) throws JSONException, UnsupportedEncodingException {
        return k(base(context));
    }

    /** Null with nothing to update: no request is sent. */
    public static K_2 deviceUpdateBody(Context context, Map values) throws JSONException, UnsupportedEncodingException {
        // A null or empty map gives null instead of a body with only the base fields.
        if (values == null || values.isEmpty()) {
            return null;
        }
        JSONObject body = base(context);
        // Each key is turned into text with String.valueOf and put over the base fields. A key
        // named appkey, device_id or timestamp therefore replaces the base value, and a null value
        // removes its key; for example, {lang=en, 5=1} adds "lang":"en" and "5":1.
        for (Object key : values.keySet()) {
            body.put(String.valueOf(key), values.get(key));
        }
        return k(body);
    }

    public static K_2 profileImportBody(Context context, JSONObject data) throws JSONException, UnsupportedEncodingException {
        JSONObject body = base(context);
        // The profile data goes nested under a single data key.
        body.put("data", data);
        return k(body);
    }
}
