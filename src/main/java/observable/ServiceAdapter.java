/*
 * One class implements many single-method interfaces: MAC lookup, null-safe equality, module
 * version lookup, SVG-to-drawable transcoding, an identity context mapper and a lifecycle that
 * starts listeners at once. The kind integer matters only to zza, which returns one measurement
 * flag value per kind. The longest path is onSuccess, which handles a location fix. It stores the
 * fix, queues a push task at most every five seconds, then registers one circular geofence around
 * the fix. The geofence's events are sent to a broadcast receiver. State is shared through
 * statics: LocationProvider.lastLocation, GeofenceManager.lastTimestamp and
 * GeofenceManager.geofences.
 */
package observable;

import core.ApiCallBuilder;

import clients.GameDetailsResult;

import app.push.ConnectionManager;
import app.push.PushTask;

import services.ServiceContract;

import lifecycle.Lifecycle;
import lifecycle.LifecycleListener;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Path;
import android.graphics.drawable.PictureDrawable;
import android.location.Location;
import android.text.TextUtils;

import com.bumptech.glide.load.engine.A_2;
import com.caverock.androidsvg.r0_2;
import com.google.android.gms.internal.location.zzek;
import com.google.android.gms.internal.measurement.A3_2;
import com.google.android.gms.internal.measurement.J3_2;
import com.google.android.gms.internal.measurement.L3_2;
import com.google.android.gms.internal.measurement.V1_2;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.internal.measurement.j4_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.s3_2;
import com.google.android.gms.internal.measurement.u3_2;
import com.google.android.gms.internal.measurement.u4_2;
import com.google.android.gms.internal.measurement.w4;
import com.google.android.gms.internal.measurement.y3_2;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.measurement.internal.g_2;
import com.google.android.gms.measurement.internal.z_2;
import com.google.common.reflect.e_2;
import com.google.gson.internal.k_2;
import com.launchdarkly.sdk.LDContext;
import com.launchdarkly.sdk.android.v_2;

import providers.AvailablePromotionsFragmentRef;

import functions.EqualityCheck;

import transcoding.Transcoder;

import resources.ResourceConverter;

import options.LoadOptions;

import drawables.DrawableResource;

import modules.ModuleVersions;
import modules.VersionSource;

import geofence.GeofenceManager;

import geofencing.GeofenceBuilder;
import geofencing.GeofenceEntry;
import geofencing.LocationClients;

import com.google.android.gms.common.internal.Preconditions;

import calls.RemoteCallAdapter;

import listeners.TaskListener;

import logging.Logger;

import app.attribution.ExtremePushManager;

import ie.imobile.extremepush.location.GeoLocationBroadcastReceiver;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;

import javax.crypto.Mac;

import geo.LocationProvider;
import tasks.PendingTask;
import tasks.SuccessListener;
import com.google.android.gms.tasks.TaskExecutors;

public class ServiceAdapter implements SuccessListener, VersionSource, Lifecycle, ServiceContract, g_2, z_2, k_2, v_2, AvailablePromotionsFragmentRef, EqualityCheck, Transcoder, ResourceConverter {
    /**
     * Read only by zza. Values 10 to 17 pick explicit branches, and any other value falls through
     * to the default flag.
     */
    public final int kind;

    public ServiceAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Builds a fresh Path holding one straight segment from (x1, y1) to (x2, y2).
     */
    public static Path createLine(float x1, float y1, float x2, float y2) {
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        return path;
    }

    /**
     * Removal does nothing because addListener keeps no reference to the listener.
     */
    @Override
    public void removeListener(LifecycleListener lifecycleListener) {
    }

    @Override
    public Object b(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        if (provider == null) {
            return Mac.getInstance(algorithm);
        }
        return Mac.getInstance(algorithm, provider);
    }

    @Override
    public void addListener(LifecycleListener lifecycleListener) {
        // The listener is started immediately on registration, so this lifecycle behaves as if
        // always started.
        lifecycleListener.onStart();
    }

    @Override
    public boolean d(Object obj, Object obj2) {
        return Objects.equals(obj, obj2);
    }

    @Override
    public int e(Context context, String str, boolean z) {
        return ModuleVersions.resolveVersion(context, str, z);
    }

    @Override
    public int f(Context context, String str) {
        return ModuleVersions.lookupVersion(context, str);
    }

    @Override
    public A_2 transcode(A_2 resource, LoadOptions options) {
        PictureDrawable pictureDrawable = new PictureDrawable(((r0_2) resource.get()).e());
        return new DrawableResource(pictureDrawable);
    }

    @Override
    public Object get() {
        return "com.google.android.datatransport.events";
    }

    @Override
    public LDContext h(LDContext lDContext) {
        return lDContext;
    }

    @Override
    public String j(String str, String str2) {
        return null;
    }

    /**
     * Throws NameNotFoundException when the package is not installed.
     */
    public Signature[] getSignatures(PackageManager pm, String packageName) throws PackageManager.NameNotFoundException {
        return pm.getPackageInfo(packageName, 64).signatures;
    }

    @Override
    public void onSuccess(Object result) {
        Location location = (Location) result;
        if (location != null) {
            LocationProvider.lastLocation = location;
            try {
                // Whole seconds, so the gap test compares truncated values. With a last timestamp
                // of 100, a fix at 105 is skipped and one at 106 is queued.
                Long now = Long.valueOf(System.currentTimeMillis() / 1000);
                Long lastTimestamp = GeofenceManager.lastTimestamp;
                // Queue a location update at most once every five seconds
                if (lastTimestamp == null || now.longValue() - lastTimestamp.longValue() > 5) {
                    ConnectionManager connectionManager = ConnectionManager.getInstance();
                    connectionManager.queue.offer(new PushTask(2, (Context) ExtremePushManager.instance.activityRef.get(), location));
                    connectionManager.processQueue();
                    // The timestamp moves only when an update is queued. With fixes every
                    // 3 s (0, 3, 6, ...) every second one is queued, as a gap of 6 is over
                    // 5.
                    GeofenceManager.lastTimestamp = now;
                }
                // Geofence registration is not throttled. It runs on every non-null fix while an
                // application context is held.
                if (ExtremePushManager.appContextRef.get() != null) {
                    if (!TextUtils.isEmpty(e_2.D((Context) ExtremePushManager.appContextRef.get()))) {
                        new V1_2((Context) ExtremePushManager.appContextRef.get(), 9).w(com.bumptech.glide.d_2.f0((Context) ExtremePushManager.appContextRef.get(), e_2.D((Context) ExtremePushManager.appContextRef.get())));
                    }
                    e_2.o0((Context) ExtremePushManager.appContextRef.get(), location);
                    // A new list replaces the shared one each time, so the request only ever holds
                    // the single geofence for the current fix.
                    GeofenceManager.geofences = new ArrayList<>();
                    GeofenceBuilder builder = new GeofenceBuilder();
                    builder.requestId = "XP_Location_GEO";
                    // The radius comes from the "location_distance" preference, falling back to
                    // 500.0 when unset.
                    builder.setCircularRegion(location.getLatitude(), location.getLongitude(), e_2.S((Context) ExtremePushManager.appContextRef.get(), "location_distance", 500.0F));
                    builder.expiration = -1;
                    builder.transitionTypes = 2;
                    GeofenceManager.geofences.add(builder.build());
                    ArrayList arrayList = new ArrayList();
                    // Every entry must be a zzek, or checkArgument throws
                    // IllegalArgumentException. The outer catch turns that into the log message.
                    Iterator<GeofenceEntry> it = GeofenceManager.geofences.iterator();
                    while (it.hasNext()) {
                        GeofenceEntry next = it.next();
                        Preconditions.checkArgument(next instanceof zzek, "Geofence must be created using Geofence.Builder.");
                        arrayList.add((zzek) next);
                    }
                    // Cannot fail here because exactly one geofence was just added, but an empty
                    // list would throw.
                    Preconditions.checkArgument(!arrayList.isEmpty(), "No geofence has been added to this request.");
                    GeofencingRequest geofencingRequest = new GeofencingRequest(2, null, new ArrayList(arrayList));
                    // Geofence events go to GeoLocationBroadcastReceiver with action
                    // "location_check", where the receiver can distinguish them.
                    Intent intent = new Intent((Context) ExtremePushManager.appContextRef.get(), GeoLocationBroadcastReceiver.class);
                    intent.setAction("location_check");
                    PendingIntent broadcast = PendingIntent.getBroadcast((Context) ExtremePushManager.appContextRef.get(), 0, intent, 167772160);
                    GameDetailsResult client = LocationClients.getGeofencingClient((Context) ExtremePushManager.appContextRef.get());
                    ApiCallBuilder callBuilder = ApiCallBuilder.create();
                    callBuilder.call = new RemoteCallAdapter(geofencingRequest, 19, broadcast);
                    callBuilder.methodKey = 2424;
                    PendingTask task = client.submit(1, callBuilder.build());
                    TaskListener listener = new TaskListener(3);
                    // Throws NullPointerException if submit returned null, before any listener is
                    // attached.
                    task.getClass();
                    // The success listener runs on the main thread. The failure listener uses the
                    // task's default executor.
                    task.addSuccessListener(TaskExecutors.mainThread, listener);
                    task.addFailureListener(new io.reactivex.internal.operators.observable.a_2(3));
                }
            } catch (Exception e) {
                Logger.log("LocationsCheckGeofence", "failed to add geofences");
            }
        }
    }

    @Override
    public Object v() {
        return new LinkedHashSet();
    }

    @Override
    public Object zza() {
        switch (this.kind) {
            case 10:
                J3_2.b.get().getClass();
                Object flagValue = L3_2.a.a();
                ((Boolean) flagValue).getClass();
                return flagValue;
            case 11:
                y3_2.b.get().getClass();
                Object secondFlagValue = A3_2.a.a();
                ((Boolean) secondFlagValue).getClass();
                return secondFlagValue;
            case 12:
                l3_2.b.get().getClass();
                return (String) n3_2.l.a();
            case 13:
                l3_2.b.get().getClass();
                Object longValue = n3_2.M.a();
                ((Long) longValue).getClass();
                return longValue;
            case 14:
                u4_2.b.get().getClass();
                Object secondLongValue = w4.e.a();
                ((Long) secondLongValue).getClass();
                return secondLongValue;
            case 15:
                l3_2.b.get().getClass();
                return (int) ((Long) n3_2.t.a()).longValue();
            case 16:
                l3_2.b.get().getClass();
                Object thirdLongValue = n3_2.F.a();
                ((Long) thirdLongValue).getClass();
                return thirdLongValue;
            case 17:
                s3_2.b.get().getClass();
                Object thirdFlagValue = u3_2.d.a();
                ((Boolean) thirdFlagValue).getClass();
                return thirdFlagValue;
            default:
                h4_2.b.get().getClass();
                Object fourthFlagValue = j4_2.a.a();
                ((Boolean) fourthFlagValue).getClass();
                return fourthFlagValue;
        }
    }
}
