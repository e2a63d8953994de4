/*
 * Sends push API requests for beacon, location, device and profile events over two shared static
 * clients. createClients builds both clients on one SSLContext whose only trust manager is a
 * PinnedTrustManager holding the given keys. ensureClients builds them lazily from the key set
 * stored under "SHARED_PUBLIC_KEYS". Each send method builds its URL with StringUtils.buildUrl and
 * its body with JackpotDetailsContent, then builds a request with G_2. The beacon methods enqueue
 * the request with the handler as callback when on the main thread. On any other thread they run
 * it blocking and hand the response to the callback directly. The other methods always enqueue.
 * Exceptions are logged and not rethrown.
 */
package app.push;

import Ts.D_2;
import Ts.E_2;
import Ts.G_2;
import Ts.H_2;
import Ts.K_2;

import app.adapter.TaggedHandler;
import app.feature.responsevalidation.ResponseValidationInterceptor;
import app.push.notify.Logger2;
import beacon.service.BeaconRegion;

import tls.PinnedSocketFactory;
import trust.PinnedTrustManager;
import util.StringUtils;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.os.Looper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.KeyStore;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.common.reflect.e_2;

public abstract class PushApi {
    /**
     * Both client fields are null until createClients succeeds. If either is null, ensureClients
     * rebuilds both.
     */
    public static E_2 asyncClient;
    public static E_2 syncClient;
    /**
     * Computed once when the class loads. For example, SDK_INT 33 gives "Android 33 " followed by
     * Build.BRAND.
     */
    public static final String userAgent = ("Android " + Build.VERSION.SDK_INT + " " + Build.BRAND);

    /**
     * keys may be null when ensureClients finds no stored keys, and it is handed to
     * PinnedTrustManager as is. Any exception is logged. A failure after asyncClient is assigned
     * leaves syncClient null, so the next ensureClients call rebuilds both.
     */
    public static void createClients(Set<String> keys) {
        try {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            PinnedTrustManager pinnedTrustManager = new PinnedTrustManager(keys);
            keyStore.load(null, null);
            PinnedSocketFactory pinnedSocketFactory = new PinnedSocketFactory(0);
            SSLContext instance = SSLContext.getInstance("TLS");
            // The factory holds the same SSLContext object that the next line initialises, with
            // null key managers and a null random source.
            pinnedSocketFactory.sslContext = instance;
            instance.init(null, new TrustManager[]{pinnedTrustManager}, null);
            // Client for asynchronous calls, with a connect timeout
            D_2 okHttpClientBuilder = new D_2();
            // Both clients get the same socket factory and pinned trust manager, so both enforce
            // the same pinned keys.
            okHttpClientBuilder.e(pinnedSocketFactory, pinnedTrustManager);
            okHttpClientBuilder.c(30L, TimeUnit.SECONDS);
            okHttpClientBuilder.a(new ResponseValidationInterceptor(1, userAgent));
            asyncClient = new E_2(okHttpClientBuilder);
            // Client for synchronous calls made off the main thread
            okHttpClientBuilder = new D_2();
            // Unlike the async client, no c(...) timeout call is made on this builder.
            okHttpClientBuilder.e(pinnedSocketFactory, pinnedTrustManager);
            okHttpClientBuilder.a(new ResponseValidationInterceptor(1, userAgent));
            syncClient = new E_2(okHttpClientBuilder);
            new E_2();
        } catch (Exception exception) {
            Logger2.logException("y", exception);
        }
    }

    public static void ensureClients(Context context) {
        if (asyncClient == null || syncClient == null) {
            // Reads the stored key set only when e_2.l(context) is true, and defaults to an empty
            // set if the key is absent. Otherwise null is passed.
            createClients(e_2.l(context) ? e_2.P(context).getStringSet("SHARED_PUBLIC_KEYS", new HashSet<>()) : null);
        }
    }

    /**
     * A null body from JackpotDetailsContent sends nothing. If the blocking call throws
     * IOException, the exception is only logged and this method never calls the callback.
     */
    public static void sendBeaconExit(Context context, BeaconCallback beaconCallback, BeaconRegion beaconRegion, long timestamp) {
        // Every send method builds its URL this way, appending its own path to what buildUrl
        // derives from the context.
        String stringBuilder2 = StringUtils.buildUrl(context, new StringBuilder(), "/push/api/ibeaconExit");
        try {
            K_2 requestBody = JackpotDetailsContent.beaconExitBody(context, beaconRegion, timestamp);
            if (requestBody != null) {
                G_2 requestBuilder = new G_2();
                requestBuilder.j(stringBuilder2);
                requestBuilder.g(requestBody);
                H_2 request = requestBuilder.b();
                ensureClients(context);
                // A thread with no Looper gets null from myLooper(), so it takes the blocking
                // branch.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    asyncClient.b(request).d(beaconCallback);
                } else {
                    Xs.h_2 call = syncClient.b(request);
                    // On this branch onResponse runs on the calling thread, and only this branch
                    // logs the beacon's uuid, major and minor.
                    beaconCallback.onResponse(call, call.e());
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("Sent request to: ");
                    stringBuilder.append(stringBuilder2);
                    stringBuilder.append(" with beacon: ");
                    stringBuilder.append(beaconRegion.uuid);
                    stringBuilder.append(", ");
                    stringBuilder.append(beaconRegion.major);
                    stringBuilder.append(", ");
                    stringBuilder.append(beaconRegion.minor);
                    Logger2.d("y", stringBuilder.toString());
                }
            }
        } catch (JSONException | NullPointerException e) {
            Logger2.d("y", e.toString());
        } catch (IOException e2) {
            Logger2.d("y", e2.toString());
        }
    }

    /**
     * Works the same way as sendBeaconExit but builds the hit body and uses the ibeaconHit path.
     */
    public static void sendBeaconHit(Context context, BeaconCallback beaconCallback, BeaconRegion beaconRegion, long timestamp) {
        String stringBuilder2 = StringUtils.buildUrl(context, new StringBuilder(), "/push/api/ibeaconHit");
        try {
            K_2 requestBody = JackpotDetailsContent.beaconHitBody(context, beaconRegion, timestamp);
            if (requestBody != null) {
                G_2 requestBuilder = new G_2();
                requestBuilder.j(stringBuilder2);
                requestBuilder.g(requestBody);
                H_2 request = requestBuilder.b();
                ensureClients(context);
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    asyncClient.b(request).d(beaconCallback);
                } else {
                    Xs.h_2 call = syncClient.b(request);
                    beaconCallback.onResponse(call, call.e());
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("Sent request to: ");
                    stringBuilder.append(stringBuilder2);
                    stringBuilder.append(" with beacon: ");
                    stringBuilder.append(beaconRegion.uuid);
                    stringBuilder.append(", ");
                    stringBuilder.append(beaconRegion.major);
                    stringBuilder.append(", ");
                    stringBuilder.append(beaconRegion.minor);
                    Logger2.d("y", stringBuilder.toString());
                }
            }
        } catch (JSONException | NullPointerException e2) {
            Logger2.d("y", e2.toString());
        } catch (IOException e3) {
            Logger2.d("y", e3.toString());
        }
    }

    /**
     * Always enqueued, whatever the calling thread. The body is not null-checked, and every
     * exception, including one from ensureClients, is caught and logged.
     */
    public static void sendDeviceCreate(Context context, TaggedHandler taggedHandler) {
        String stringBuilder2 = StringUtils.buildUrl(context, new StringBuilder(), "/push/api/deviceCreate");
        try {
            ensureClients(context);
            K_2 requestBody = JackpotDetailsContent.deviceCreateBody(context);
            G_2 requestBuilder = new G_2();
            requestBuilder.j(stringBuilder2);
            requestBuilder.g(requestBody);
            H_2 request = requestBuilder.b();
            asyncClient.b(request).d(taggedHandler);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Sent request to: ");
            stringBuilder.append(stringBuilder2);
            Logger2.d("y", stringBuilder.toString());
        } catch (Exception e) {
            Logger2.d("y", e.toString());
        }
    }

    /**
     * The map goes to deviceUpdateBody. A null body skips the request without any callback.
     */
    public static void sendDeviceUpdate(Context context, TaggedHandler taggedHandler, Map map) {
        String stringBuilder2 = StringUtils.buildUrl(context, new StringBuilder(), "/push/api/deviceUpdate");
        try {
            ensureClients(context);
            K_2 requestBody = JackpotDetailsContent.deviceUpdateBody(context, map);
            if (requestBody != null) {
                G_2 requestBuilder = new G_2();
                requestBuilder.j(stringBuilder2);
                requestBuilder.g(requestBody);
                H_2 request = requestBuilder.b();
                asyncClient.b(request).d(taggedHandler);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Sent request to: ");
                stringBuilder.append(stringBuilder2);
                Logger2.d("y", stringBuilder.toString());
            }
        } catch (JSONException | UnsupportedEncodingException | NullPointerException e) {
            Logger2.d("y", e.toString());
        }
    }

    /**
     * Unlike the beacon methods, the request is always enqueued on asyncClient, even off the main
     * thread. A null body sends nothing.
     */
    public static void sendLocationExit(Context context, BeaconCallback beaconCallback, String locationId, Location location) {
        String stringBuilder2 = StringUtils.buildUrl(context, new StringBuilder(), "/push/api/locationExit");
        try {
            ensureClients(context);
            K_2 requestBody = JackpotDetailsContent.locationExitBody(context, locationId, location);
            if (requestBody != null) {
                G_2 requestBuilder = new G_2();
                requestBuilder.j(stringBuilder2);
                requestBuilder.g(requestBody);
                H_2 request = requestBuilder.b();
                asyncClient.b(request).d(beaconCallback);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Sent request to: ");
                stringBuilder.append(stringBuilder2);
                stringBuilder.append(" with locationId: ");
                stringBuilder.append(locationId);
                Logger2.d("y", stringBuilder.toString());
            }
        } catch (JSONException | UnsupportedEncodingException | NullPointerException e) {
            Logger2.d("y", e.toString());
        }
    }

    /**
     * Sends a location-hit event the same way as sendLocationExit.
     */
    public static void sendLocationHit(Context context, BeaconCallback beaconCallback, String locationId, Location location) {
        String stringBuilder2 = StringUtils.buildUrl(context, new StringBuilder(), "/push/api/locationHit");
        try {
            ensureClients(context);
            K_2 requestBody = JackpotDetailsContent.locationHitBody(context, locationId, location);
            if (requestBody != null) {
                G_2 requestBuilder = new G_2();
                requestBuilder.j(stringBuilder2);
                requestBuilder.g(requestBody);
                H_2 request = requestBuilder.b();
                asyncClient.b(request).d(beaconCallback);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Sent request to: ");
                stringBuilder.append(stringBuilder2);
                stringBuilder.append(" with locationId: ");
                stringBuilder.append(locationId);
                Logger2.d("y", stringBuilder.toString());
            }
        } catch (JSONException | UnsupportedEncodingException | NullPointerException e) {
            Logger2.d("y", e.toString());
        }
    }

    /**
     * The log line includes the whole data object through its toString. The body is sent without a
     * null check.
     */
    public static void sendProfileImport(Context context, TaggedHandler taggedHandler, JSONObject data) {
        String stringBuilder2 = StringUtils.buildUrl(context, new StringBuilder(), "/push/api/profileImport");
        try {
            ensureClients(context);
            K_2 editProfileRequestBody = JackpotDetailsContent.profileImportBody(context, data);
            G_2 requestBuilder = new G_2();
            requestBuilder.j(stringBuilder2);
            requestBuilder.g(editProfileRequestBody);
            H_2 request = requestBuilder.b();
            asyncClient.b(request).d(taggedHandler);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Sent request to: ");
            stringBuilder.append(stringBuilder2);
            stringBuilder.append(" with data: ");
            stringBuilder.append(data);
            Logger2.d("y", stringBuilder.toString());
        } catch (JSONException | UnsupportedEncodingException | NullPointerException e) {
            Logger2.d("y", e.toString());
        }
    }
}
