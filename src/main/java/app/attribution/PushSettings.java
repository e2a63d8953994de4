/*
 * Saves a fixed set of push, in-app, location, beacon, batching, storage-limit and inbox settings
 * into encrypted shared preferences, and rebuilds the push manager and its background services
 * from those stored values. The constructor sets the sender-dependent fields. saveSettings writes
 * the general keys and then installs a new ExtremePushManager.instance, while saveInboxSettings
 * writes the inbox, notification and public-key keys and refreshes
 * ExtremePushManager.appContextRef. restore reads the batching flags, store limits and public keys
 * back under the same key strings, initialises ConnectionManager, and then starts beacon and
 * geolocation services when their checks pass. The key strings used by the writers and by restore
 * must stay identical, or restored values silently fall back to whatever the readers return.
 */
package app.attribution;

import app.push.ConnectionManager;
import app.push.notify.Logger2;
import beacon.service.BeaconServiceController;
import beacon.service.ServiceConnectionImpl;
import com.bumptech.glide.c_2;
import com.google.common.reflect.e_2;
import com.google.crypto.tink.shaded.protobuf.U_2;
import com.sdk.getidlib.ui.features.form.g_2;
import geofence.GeofenceManager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.b_2;

import ie.imobile.extremepush.beacons.BeaconLocationReceiver;
import ie.imobile.extremepush.beacons.BeaconLocationService;
import ie.imobile.extremepush.location.GeoLocationService;
import ie.imobile.extremepush.network.HitStrategy;
import ie.imobile.extremepush.receivers.CoreBroadcastReceiver;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

/**
 * Most fields are final with fixed initializers, so every instance writes the same values. The
 * exceptions are the sender id passed to the constructor and the non-final fields (inboxEnabled,
 * inboxBadgeEnabled, logsEnabled, notificationActivity, formListener), which a caller may change
 * before saving.
 */
public final class PushSettings {
    public final String fallbackSenderId;
    public final String appKey = "YOUR_APP_KEY";
    public final String serverUrl = "https://api.xtremepush.com";
    /**
     * Unboxed in saveInboxSettings and stored under SHARED_DEBUG_ENABLED, so that key is written
     * as false.
     */
    public final Boolean enabledFlag = Boolean.FALSE;

    public final boolean gcmEnabled;
    public final boolean notificationDotsEnabled = true;

    public final boolean inAppEnabled = true;

    /**
     * Filled by the constructor. saveInboxSettings stores the set under SHARED_PUBLIC_KEYS, and
     * restore reads it back and hands it to ConnectionManager.init.
     */
    public final HashSet publicKeys = new HashSet();

    /**
     * The two ints are widened when saved: 30 is stored as long 30L under location_check_timeout,
     * and 500 as float 500.0f under location_distance, so readers must use the matching getters.
     */
    public final int locationCheckTimeout = 30;
    public final long locationUpdateTimeout = 30;
    public final int locationDistance = 500;

    /**
     * Each beacon timing is stored as a float under its own SHARED_BEACON_* key, for example 2.1f
     * under SHARED_BEACON_SCAN_TIME.
     */
    public final float beaconScanTime = 2.1f;
    public final float beaconScanInterval = 4f;
    public final float beaconForegroundTimeout = 4f;
    public final float beaconBackgroundTimeout = 4f;
    public final float beaconForegroundScan = 2.1f;
    public final float beaconBackgroundScan = 2.1f;
    public final float beaconExitDelay = 13f;

    public final HitStrategy.Type tagBatching = HitStrategy.Type.INSTANT;
    /**
     * Copies tagBatching at initialization, which works because tagBatching is declared first.
     * Both are INSTANT, so saveSettings stores false for both batching flags.
     */
    public final HitStrategy.Type impBatching = tagBatching;

    /**
     * Stored as ints. restore passes 1000 when reading each limit back, which matches these
     * values.
     */
    public final int tagStoreLimit = 1000;
    public final int impStoreLimit = 1000;
    public final int sessionStoreLimit = 1000;
    public final boolean requestPermissions = true;

    public final boolean showForegroundNotifications;

    /**
     * Non-final, so a caller can set it before flush. saveInboxSettings stores it under
     * SHARED_INBOX_ENABLED.
     */
    public boolean inboxEnabled = false;

    public final String deliveryReceiptsCustom = "";

    public final int inboxBadgeBackground = -1;
    public final int inboxBadgeForeground = -1;

    public g_2 formListener;
    public boolean inboxBadgeEnabled;

    public boolean logsEnabled;
    public final String notificationChannelName = "";

    /**
     * Null unless a caller assigns it, and then written as-is under SHARED_NOTIFICATION_ACTIVITY.
     */
    public String notificationActivity;

    /**
     * senderId must be non-null, because isEmpty is called on it directly and a null would throw
     * NullPointerException.
     */
    public PushSettings(String senderId) {
        logsEnabled = false;
        fallbackSenderId = senderId;
        // An empty id gives false. Any non-empty id, such as "123", gives true, and saveSettings
        // stores that result under gcm_enabled.
        gcmEnabled = !fallbackSenderId.isEmpty();

        // The hex string is upper-cased before it is added, so the set holds only the upper-case
        // form.
        publicKeys.add("30820122300d06092a864886f70d01010105000382010f003082010a0282010100ec36d639609b3734c60ac117e70da88918d26476a22a2d7612aee6eb86854dea3cc920bdf1ef6b40a2242bb63e5ec59730149615fb6b7a52a1ac856b00783d3af06f34af58c8366705f7b2dec099ac8a3224fea216b22378af0557ff14831a68a1c7da857fc34d857e4e21b70c8f67a8b91f5ffab2cfd691962776a64089a35fbea738dc8f833931a1687326eef705706050afd78384a4a2f57dd831c7e9f0202ac0d54cf828d57ff2fb28be5e466b07a8bab9b867094c3317fe7c850ef3356974a650267433d3f0314de4cb9330711e42a7b1e1f56733a6b8c5464852c51a78954432220b1e51dfa759428fb27400b13f2c1a183541e563be96025487b23a530203010001"
                .toUpperCase());

        showForegroundNotifications = true;
        inboxBadgeEnabled = true;
    }

    // Recreates the push manager from stored preferences and restarts the location services.
    public static void restore(Context context) {
        // An existing manager is never replaced, so restore does nothing after saveSettings or an
        // earlier restore has set the instance.
        if (ExtremePushManager.instance != null) return;
        try {
            // A null context is logged and then thrown as an Exception. The catch below turns it
            // into a plain return, the same outcome as the e_2.l check failing.
            if (context == null) {
                Logger2.d("f",
                        "Context to restore PushConnector is null");
                throw new Exception("Context Error");
            }
            // When e_2.l(context) is false, restore ends before anything is created or started.
            if (!e_2.l(context))
                throw new Exception("Context Error");
        } catch (Exception e) {
            return;
        }
        // Created before the beacon step because the API 26+ branch reads this instance's
        // activityRef.
        ExtremePushManager.instance = new ExtremePushManager(context);

        if (ExtremePushManager.logger != null) {
            // TextUtils.isEmpty is true for both null and "". In that case the static logger is
            // started and then flushed, in that order.
            if (TextUtils.isEmpty(e_2.M(context))) {
                ExtremePushManager.logger.start(context);
                ExtremePushManager.logger.flush(context);
            }
        }

        // A stored true selects VISIBILITY and a stored false selects INSTANT. After saveSettings
        // with the default fields, both flags are false, so both types come back as INSTANT.
        HitStrategy.Type tagBatchType = e_2.R(context, "SHARED_PROPERTY_TAG_BATCHING", false)
                ? HitStrategy.Type.VISIBILITY : HitStrategy.Type.INSTANT;
        HitStrategy.Type impBatchType = e_2.R(context, "SHARED_PROPERTY_IMP_BATCHING", false)
                ? HitStrategy.Type.VISIBILITY : HitStrategy.Type.INSTANT;

        Set storedKeys;
        // When e_2.l is false here, ConnectionManager.init receives null instead of a key set.
        if (e_2.l(context)) {
            SharedPreferences preferences = e_2.P(context);
            HashSet defaultKeys = new HashSet<>();
            storedKeys = ((EncryptedSharedPreferences) preferences).getStringSet("SHARED_PUBLIC_KEYS", defaultKeys);
        } else {
            storedKeys = null;
        }

        // Each store limit is read with 1000 passed alongside its key, the same number
        // saveSettings writes.
        ConnectionManager.getInstance().init(context, tagBatchType, impBatchType,
                storedKeys,
                e_2.T(context, 1000, "SHARED_TAG_STORE_LIMIT"),
                e_2.T(context, 1000, "SHARED_IMP_STORE_LIMIT"));

        // The session limit is read back into the static c_2.f rather than passed to
        // ConnectionManager.
        c_2.f = e_2.T(context, 1000, "SHARED_SESSION_STORE_LIMIT");
        // When CoreBroadcastReceiver.b(context) is false, neither the beacon nor the geolocation
        // service is started.
        if (!CoreBroadcastReceiver.b(context)) return;
        // Beacons start only when both e_2.z(context) and CoreBroadcastReceiver.a(context) are
        // true.
        if (e_2.z(context) && CoreBroadcastReceiver.a(context)) {
            BeaconServiceController controller = BeaconServiceController.getInstance();
            Context appContext = context.getApplicationContext();
            // On API 26 and later the receiver-based path is used instead of a started service.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                BeaconLocationReceiver receiver = BeaconLocationReceiver.a();
                // This branch takes its context from the new manager's activityRef, not from the
                // restore argument.
                Context appContext2 = (Context) ExtremePushManager.instance.activityRef.get();
                // getClass() makes a null result from BeaconLocationReceiver.a() fail here with
                // NullPointerException.
                receiver.getClass();
                BeaconLocationReceiver.m = appContext2.getApplicationContext();
                BeaconLocationReceiver.c(appContext2);
                BeaconLocationReceiver.e();
                receiver.f();
                // running is set to true only on this branch; the older-API branch does not set it
                // here.
                controller.running = true;
            } else {
                try {
                    // Checks that the beacon library classes are present. If they are not,
                    // ClassNotFoundException skips the start and bind, and only a log line is
                    // written.
                    Class.forName("org.altbeacon.beacon.Beacon");
                    final Intent serviceTransactionIntent = new Intent(appContext, BeaconLocationService.class);
                    serviceTransactionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appContext.startService(serviceTransactionIntent);
                    // The service is started and then bound with controller.connection.
                    // BIND_AUTO_CREATE creates it for the binding if it is not already running.
                    appContext.getApplicationContext().bindService(serviceTransactionIntent, (ServiceConnectionImpl) controller.connection, Context.BIND_AUTO_CREATE);
                } catch (SecurityException | ClassNotFoundException e) {
                    Logger2.d("BeaconServiceController", "Problem starting service");
                }
            }
        }

        // Geolocation starts independently of the beacon step, whenever e_2.F(context) is true.
        if (e_2.F(context)) {
            Context appContext = context.getApplicationContext();
            // The intent is built on every API level, but only the pre-API 26 branch uses it.
            final Intent serviceTransactionIntent = new Intent(appContext, GeoLocationService.class);
            serviceTransactionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    GeofenceManager.getInstance().getClass();
                    GeofenceManager.startLocationUpdates(appContext);
                } else {
                    appContext.startService(serviceTransactionIntent);
                }
            } catch (SecurityException e) {
                Logger2.d("q", "Problem starting service");
            }
        }
    }

    /**
     * Writes the inbox, notification, location-flag and public-key settings, one guarded write per
     * key.
     */
    public final void saveInboxSettings(Context context) {
        if (context != null) {
            // Only a non-null context refreshes the weak reference, and it stores the application
            // context rather than the caller's context.
            ExtremePushManager.appContextRef = new WeakReference<>(context.getApplicationContext());
        }
        boolean newInboxEnabled = inboxEnabled;
        // Every write is guarded by its own e_2.l(context) call, so a false result skips that key
        // and moves on to the next one.
        if (e_2.l(context)) {
            U_2.y((EncryptedSharedPreferences) e_2.P(context), "SHARED_INBOX_ENABLED", newInboxEnabled);
        }

        // Stays null, so both SHARED_INBOX_ICON and SHARED_ICON are written through U_2.x with a
        // null value.
        String gcmIconResource = null;
        if (e_2.l(context)) {
            U_2.x((EncryptedSharedPreferences) e_2.P(context), "SHARED_INBOX_ICON", gcmIconResource);
        }

        boolean enabled = this.inboxBadgeEnabled;
        if (e_2.l(context)) {
            U_2.y((EncryptedSharedPreferences) e_2.P(context), "SHARED_INBOX_BADGE_ENABLED", enabled);
        }

        if (e_2.l(context)) {
            // Delivery receipts are always stored as false, and the custom value as the empty
            // string from deliveryReceiptsCustom.
            U_2.y((EncryptedSharedPreferences) e_2.P(context), "SHARED_ENABLE_DELIVERY_RECEIPTS", false);
        }
        if (e_2.l(context)) {
            // Each key uses its own edit() and apply() pair. apply updates the in-memory
            // preferences at once and writes to disk asynchronously.
            SharedPreferences.Editor editor = ((EncryptedSharedPreferences) e_2.P(context)).edit();
            editor.putString("SHARED_ENABLE_DELIVERY_RECEIPTS_CUSTOM", deliveryReceiptsCustom);
            editor.apply();
        }

        if (e_2.l(context)) {
            SharedPreferences.Editor editor = ((EncryptedSharedPreferences) e_2.P(context)).edit();
            // Both badge colours are stored as the int -1 taken from the fields.
            editor.putInt("SHARED_INBOX_BADGE_BACKGROUND", inboxBadgeBackground);
            editor.apply();
        }
        if (e_2.l(context)) {
            SharedPreferences.Editor editor = ((EncryptedSharedPreferences) e_2.P(context)).edit();
            editor.putInt("SHARED_INBOX_BADGE_FOREGROUND", inboxBadgeForeground);
            editor.apply();
        }

        boolean enabledFlag = this.enabledFlag;
        if (e_2.l(context)) {
            U_2.y((EncryptedSharedPreferences) e_2.P(context), "SHARED_DEBUG_ENABLED", enabledFlag);
        }

        String notificationName = notificationActivity;
        if (e_2.l(context)) {
            U_2.x((EncryptedSharedPreferences) e_2.P(context), "SHARED_NOTIFICATION_ACTIVITY", notificationName);
        }

        if (e_2.l(context)) {
            U_2.x((EncryptedSharedPreferences) e_2.P(context), "SHARED_ICON", gcmIconResource);
        }

        if (e_2.l(context)) {
            U_2.x((EncryptedSharedPreferences) e_2.P(context), "SHARED_WEAR_NOTIFICATION_BACKGROUND",
                    null);
        }

        if (e_2.l(context)) {
            SharedPreferences.Editor editor = ((EncryptedSharedPreferences) e_2.P(context)).edit();
            // geo_enabled and beacon_enabled are stored as false on every call.
            editor.putBoolean("geo_enabled", false);
            editor.apply();
        }

        if (e_2.l(context)) {
            SharedPreferences.Editor editor = ((EncryptedSharedPreferences) e_2.P(context)).edit();
            editor.putBoolean("beacon_enabled", false);
            editor.apply();
        }

        boolean shouldRequestPermissions = this.requestPermissions;
        if (e_2.l(context)) {
            SharedPreferences.Editor editor = ((EncryptedSharedPreferences) e_2.P(context)).edit();
            editor.putBoolean("SHARED_REQUEST_PERMISSIONS", shouldRequestPermissions);
            editor.apply();
        }

        HashSet newKeys = this.publicKeys;
        if (e_2.l(context)) {
            SharedPreferences.Editor editor = ((EncryptedSharedPreferences) e_2.P(context)).edit();
            // Stores this instance's own set object under SHARED_PUBLIC_KEYS.
            editor.putStringSet("SHARED_PUBLIC_KEYS", newKeys);
            editor.apply();
        }

        String uMessage = null;
        // uMessage is null, so this block is skipped and any stored
        // SHARED_INBOX_UNAVAILABLE_MESSAGE is left unchanged.
        if (!TextUtils.isEmpty(uMessage)) {
            if (e_2.l(context)) {
                U_2.x((EncryptedSharedPreferences) e_2.P(context),
                        "SHARED_INBOX_UNAVAILABLE_MESSAGE", uMessage);
            }
        }

        if (e_2.l(context)) {
            // Both XMPP default flags are written as false through U_2.y.
            U_2.y((EncryptedSharedPreferences) e_2.P(context), "SHARED_DEFAULT_GEO_XMPP", false);
        }

        if (e_2.l(context)) {
            U_2.y((EncryptedSharedPreferences) e_2.P(context), "SHARED_DEFAULT_BEACON_XMPP", false);
        }

        if (e_2.l(context)) {
            SharedPreferences.Editor editor = ((EncryptedSharedPreferences) e_2.P(context)).edit();
            // Stored as true from the field initializer.
            editor.putBoolean("SHARED_NOTIFICATION_DOTS_ENABLED", notificationDotsEnabled);
            editor.apply();
        }
    }

    /**
     * Writes the general push, location, beacon, batching, limit and server settings, then
     * replaces the manager instance.
     */
    public final void saveSettings(Context context) {
        if (e_2.l(context)) {
            SharedPreferences.Editor editor = ((EncryptedSharedPreferences) e_2.P(context)).edit();
            // The value comes from the constructor: false for an empty sender id and true
            // otherwise.
            editor.putBoolean("gcm_enabled", gcmEnabled);
            editor.apply();
        }

        if (e_2.l(context)) {
            SharedPreferences.Editor editor = ((EncryptedSharedPreferences) e_2.P(context)).edit();
            editor.putBoolean("inapp_enabled", inAppEnabled);
            editor.apply();
        }

        if (e_2.l(context)) {
            U_2.y((EncryptedSharedPreferences) e_2.P(context), "low_power_geo", false);
        }

        if (e_2.l(context)) {
            U_2.y((EncryptedSharedPreferences) e_2.P(context), "prompt_turn_location", false);
        }

        if (e_2.l(context)) {
            U_2.y((EncryptedSharedPreferences) e_2.P(context), "low_power_beacons", false);
        }

        if (e_2.l(context)) {
            SharedPreferences.Editor editor = ((EncryptedSharedPreferences) e_2.P(context)).edit();
            // The sender id is stored exactly as it was passed to the constructor.
            editor.putString("fallback_sender_id", fallbackSenderId);
            editor.apply();
        }

        // Widened from int to long, so 30 is stored as 30L.
        long locationCheckTimeout = this.locationCheckTimeout;
        if (e_2.l(context)) {
            SharedPreferences.Editor editor = ((EncryptedSharedPreferences) e_2.P(context)).edit();
            editor.putLong("location_check_timeout", locationCheckTimeout);
            editor.apply();
        }

        long locationUpdateTimeout = this.locationUpdateTimeout;
        if (e_2.l(context)) {
            SharedPreferences.Editor editor = ((EncryptedSharedPreferences) e_2.P(context)).edit();
            editor.putLong("location_update_timeout", locationUpdateTimeout);
            editor.apply();
        }

        // Widened from int to float, so 500 is stored as 500.0f.
        float locationDistance = this.locationDistance;
        if (e_2.l(context)) {
            SharedPreferences.Editor editor = ((EncryptedSharedPreferences) e_2.P(context)).edit();
            editor.putFloat("location_distance", locationDistance);
            editor.apply();
        }

        float beaconScanTime = this.beaconScanTime;
        if (e_2.l(context)) {
            SharedPreferences.Editor editor = ((EncryptedSharedPreferences) e_2.P(context)).edit();
            editor.putFloat("SHARED_BEACON_SCAN_TIME", beaconScanTime);
            editor.apply();
        }

        float beaconSyncInterval = this.beaconScanInterval;
        if (e_2.l(context)) {
            SharedPreferences.Editor editor = ((EncryptedSharedPreferences) e_2.P(context)).edit();
            editor.putFloat("SHARED_BEACON_SCAN_INTERVAL", beaconSyncInterval);
            editor.apply();
        }

        float beaconForegroundTimeout = this.beaconForegroundTimeout;
        if (e_2.l(context)) {
            SharedPreferences.Editor editor = ((EncryptedSharedPreferences) e_2.P(context)).edit();
            editor.putFloat("SHARED_BEACON_FOREGROUND_TIMEOUT", beaconForegroundTimeout);
            editor.apply();
        }

        float beaconForegroundScanDuration = this.beaconForegroundScan;
        if (e_2.l(context)) {
            SharedPreferences.Editor editor = ((EncryptedSharedPreferences) e_2.P(context)).edit();
            editor.putFloat("SHARED_BEACON_FOREGROUND_SCAN", beaconForegroundScanDuration);
            editor.apply();
        }

        float beaconBackgroundTimeout = this.beaconBackgroundTimeout;
        if (e_2.l(context)) {
            SharedPreferences.Editor editor = ((EncryptedSharedPreferences) e_2.P(context)).edit();
            editor.putFloat("SHARED_BEACON_BACKGROUND_TIMEOUT", beaconBackgroundTimeout);
            editor.apply();
        }

        float beaconBackgroundScanDuration = this.beaconBackgroundScan;
        if (e_2.l(context)) {
            SharedPreferences.Editor editor = ((EncryptedSharedPreferences) e_2.P(context)).edit();
            editor.putFloat("SHARED_BEACON_BACKGROUND_SCAN", beaconBackgroundScanDuration);
            editor.apply();
        }

        float beaconExitDelay = this.beaconExitDelay;
        if (e_2.l(context)) {
            SharedPreferences.Editor editor = ((EncryptedSharedPreferences) e_2.P(context)).edit();
            editor.putFloat("SHARED_BEACON_EXIT_DELAY", beaconExitDelay);
            editor.apply();
        }

        if (e_2.l(context)) {
            U_2.y((EncryptedSharedPreferences) e_2.P(context), "SHARED_ATTRIBUTIONS_ENABLED", false);
        }

        HitStrategy.Type type = HitStrategy.Type.VISIBILITY;
        HitStrategy.Type tagBatchingType = this.tagBatching;
        // Only VISIBILITY maps to true. With tagBatching set to INSTANT, false is stored, and
        // restore turns that back into INSTANT.
        boolean tagBatching = tagBatchingType == type;
        if (e_2.l(context)) {
            U_2.y((EncryptedSharedPreferences) e_2.P(context), "SHARED_PROPERTY_TAG_BATCHING", tagBatching);
        }

        HitStrategy.Type type1 = this.impBatching;
        boolean impBatching = type1 == type;
        if (e_2.l(context)) {
            U_2.y((EncryptedSharedPreferences) e_2.P(context), "SHARED_PROPERTY_IMP_BATCHING", impBatching);
        }

        int tagStoreLimit = this.tagStoreLimit;
        if (e_2.l(context)) {
            SharedPreferences.Editor editor = ((EncryptedSharedPreferences) e_2.P(context)).edit();
            editor.putInt("SHARED_TAG_STORE_LIMIT", tagStoreLimit);
            editor.apply();
        }

        int impStoreLimit = this.impStoreLimit;
        if (e_2.l(context)) {
            SharedPreferences.Editor editor = ((EncryptedSharedPreferences) e_2.P(context)).edit();
            editor.putInt("SHARED_IMP_STORE_LIMIT", impStoreLimit);
            editor.apply();
        }

        int sessionStoreLimit = this.sessionStoreLimit;
        if (e_2.l(context)) {
            SharedPreferences.Editor editor = ((EncryptedSharedPreferences) e_2.P(context)).edit();
            editor.putInt("SHARED_SESSION_STORE_LIMIT", sessionStoreLimit);
            editor.apply();
        }

        // The server URL is written through U_2.x, while the app key below is written through a
        // direct editor.
        String serverUrl = this.serverUrl;
        if (e_2.l(context)) {
            U_2.x((EncryptedSharedPreferences) e_2.P(context), "server_url", serverUrl);
        }

        if (e_2.l(context)) {
            SharedPreferences.Editor editor = ((EncryptedSharedPreferences) e_2.P(context)).edit();
            editor.putString("server_app_key", appKey);
            editor.apply();
        }

        boolean logsEnabled = this.logsEnabled;
        if (e_2.l(context)) {
            U_2.y((EncryptedSharedPreferences) e_2.P(context), "shared_logs_enabled", logsEnabled);
        }

        // The message-encryption, intent-logging and both session-start flags are fixed locals, so
        // each is always stored as false.
        boolean encryptMessages = false;
        if (e_2.l(context)) {
            U_2.y((EncryptedSharedPreferences) e_2.P(context), "SHARED_ENCRYPTED_MESSAGES_ENABLED", encryptMessages);
        }

        boolean logIntentsEnabled = false;
        if (e_2.l(context)) {
            U_2.y((EncryptedSharedPreferences) e_2.P(context), "shared_log_intents_enabled", logIntentsEnabled);
        }

        boolean startSession = false;
        if (e_2.l(context)) {
            U_2.y((EncryptedSharedPreferences) e_2.P(context), "SHARED_START_SESSION_ENABLED", startSession);
        }

        boolean startForegroundSession = false;
        if (e_2.l(context)) {
            U_2.y((EncryptedSharedPreferences) e_2.P(context),
                    "SHARED_START_FOREGROUND_SESSION_ENABLED", startForegroundSession);
        }

        // The only step here not wrapped in an e_2.l check; it receives the context
        // unconditionally.
        e_2.p0(context);

        boolean processImmediately = false;
        if (e_2.l(context)) {
            U_2.y((EncryptedSharedPreferences) e_2.P(context), "SHARED_IMMEDIATE_PUSH_PROCESSING", processImmediately);
        }

        // Stored as true, which the constructor always sets.
        if (e_2.l(context)) {
            SharedPreferences.Editor editor = ((EncryptedSharedPreferences) e_2.P(context)).edit();
            editor.putBoolean("SHARED_SHOW_FOREGROUND_NOTIFICATIONS", showForegroundNotifications);
            editor.apply();
        }

        String notificationChannelName = this.notificationChannelName;
        if (e_2.l(context)) {
            U_2.x((EncryptedSharedPreferences) e_2.P(context), "SHARED_NOTIFICATION_CHANNEL_NAME",
                    notificationChannelName);
        }

        if (e_2.l(context)) {
            U_2.y((EncryptedSharedPreferences) e_2.P(context), "SHARED_INBOX_FULLSCREEN",
                    false);
        }
        // Always runs, even when some writes were skipped, and replaces any existing instance. A
        // later restore therefore returns at its first check.
        ExtremePushManager.instance = new ExtremePushManager(context);
    }

    /** Writes these settings to the preferences, as restore then reads them back. */
    public final void start(Context context) {
        // Inbox and key settings are not written here; they need flush. This call also ends by
        // replacing ExtremePushManager.instance.
        saveSettings(context);
    }

    /** Writes the inbox, notification and key settings to the preferences. */
    public final void flush(Context context) {
        // Besides the preference writes, this refreshes ExtremePushManager.appContextRef when the
        // context is non-null.
        saveInboxSettings(context);
    }
}
