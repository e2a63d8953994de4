/*
 * Handles the server's reply to a device update that was sent from ConnectionManager's update
 * queue. On a reply body it saves each entry of updateValues under its matching preference key and
 * passes the body to BeaconUuidSync. It then clears ConnectionManager.processing and starts the
 * next queued update. With no body, or on failure, it may retry through handler.postDelayed with a
 * doubling delay, bounded by maxRetries and counted in retryCount. The fields are public and never
 * set here, so the creator must fill them before a callback arrives.
 */
package app.push;

import backoff.Backoff;
import app.attribution.ExtremePushManager;
import app.push.notify.Logger2;
import beacon.service.BeaconUuidSync;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.google.crypto.tink.shaded.protobuf.U_2;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class DeviceUpdateHandler implements ResponseListener {

    /**
     * Weak, so a pending retry or reply does not keep a Context alive. onError2 does nothing once
     * the context is collected, while onFailure2 still releases the update queue first.
     */
    public WeakReference contextRef;
    public Handler handler;
    public com.google.common.util.concurrent.d_2 retryRunnable;
    /**
     * Raised by the callers only after scheduleRetry returns, so each delay uses the count from
     * before the increment.
     */
    public int retryCount;
    public int maxRetries;
    /**
     * Treated as milliseconds: the log divides the computed delay by 1000 to print seconds.
     */
    public Long baseDelay;
    /**
     * Only getClass is called on it, which throws NullPointerException if it is null; the delay
     * formula is computed inline.
     */
    public Backoff retryPolicy;
    /**
     * Maps sent field names to their values; each key selects which preference entry its value is
     * saved under.
     */
    public Map updateValues;

    // delay doubles with every retry: baseDelay * 2^retryCount
    public final void scheduleRetry() {
        Backoff policy = this.retryPolicy;
        long delay = this.baseDelay;
        int attempt = this.retryCount;
        policy.getClass();

        // Example: baseDelay 5000 and retryCount 2 give 5000 * 4 = 20000 ms, logged as 20 seconds.
        // The division is integer, so a 1500 ms delay logs as 1.
        Logger2.d("DeviceUpdateHandler", "Delayed registration on : " + (long) ((double) delay * Math.pow((double) 2.0F, (double) attempt)) / 1000L + " seconds.");
        Handler retryHandler = this.handler;
        com.google.common.util.concurrent.d_2 runnable = this.retryRunnable;
        Backoff nextPolicy = this.retryPolicy;
        delay = this.baseDelay;
        attempt = this.retryCount;
        nextPolicy.getClass();

        // Recomputes the same value as the log line and posts retryRunnable on handler after that
        // many milliseconds.
        retryHandler.postDelayed(runnable, (long) ((double) delay * Math.pow((double) 2.0F, (double) attempt)));
    }

    /**
     * A null body schedules a retry, up to maxRetries, without clearing processing. Once the
     * retries are used up, the update queue is released.
     */
    @Override
    public final void onError2(int statusCode, String response) {

            // Nothing at all happens once the context has been collected.
            Context context = (Context) this.contextRef.get();
            if (context != null) {

                if (response == null) {
                    if (this.retryCount < this.maxRetries) {
                        this.scheduleRetry();
                        // Counted after scheduling. With maxRetries 3 and a start of 0, the
                        // retries wait 1x, 2x and 4x baseDelay, and the fourth null body releases
                        // the queue.
                        ++this.retryCount;
                    } else {
                        // Cleared before the call so that, if no update is waiting, a later
                        // addUpdate can start a send itself.
                        ConnectionManager
                                .getInstance()
                                .processing = false;
                        ConnectionManager
                                .getInstance()
                                .processUpdateQueue();
                    }
                } else {
                    // A body means the update went through, so the sent values are saved locally
                    // to match what the server now holds.
                    Logger2.d("DeviceUpdateHandler", "Catch on device update response:" + response);
                    Map values = this.updateValues;
                    Set keys = values.keySet();
                    Iterator iterator = keys.iterator();

                    // Keys that no case below names fall through the switch and are not saved.
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();

                        androidx.security.crypto.b_2 editor;
                        // Some keys go through U_2.x with the store, key and value. The rest write
                        // through an editor and apply(), which commits asynchronously.
                        switch (key) {
                            case "auth_token":
                                U_2
                                        .x(
                                                (androidx.security.crypto.c_2)
                                                        AdapterItemFactory.getPreferences(context),
                                                "SHARED_SAVED_AUTH_TOKEN",
                                                (String) values.get(key));
                                break;
                            case "user_agent":
                                editor = (androidx.security.crypto.b_2)
                                        ((androidx.security.crypto.c_2)
                                                AdapterItemFactory.getPreferences(context)
                                        ).edit();
                                editor.putString("SHARED_SAVED_USERAGENT", (String) values.get(key));
                                editor.apply();
                                break;
                            case "push_sender_id":
                                U_2
                                        .x(
                                                (androidx.security.crypto.c_2)
                                                        AdapterItemFactory.getPreferences(context),
                                                "SHARED_SAVED_SENDER_ID",
                                                (String) values.get(key));
                                break;
                            case "xp_device_id":
                                SharedPreferences.Editor deviceIdEditor =
                                        ((androidx.security.crypto.c_2)
                                                AdapterItemFactory.getPreferences(context)).edit();
                                deviceIdEditor
                                        .putString(
                                                "SHARED_SAVED_DEVICE_ID", (String) values.get(key));
                                ExtremePushManager pushManager = ExtremePushManager.instance;
                                deviceIdEditor.apply();
                                break;
                            // push_keys is saved under the RSA public key entry.
                            case "push_keys":
                                U_2
                                        .x(
                                                (androidx.security.crypto.c_2)
                                                        AdapterItemFactory.getPreferences(context),
                                                "SHARED_SAVED_RSA_PUBLIC_KEY",
                                                (String) values.get(key));
                                break;
                            case "user_id":
                                U_2
                                        .x(
                                                (androidx.security.crypto.c_2)
                                                        AdapterItemFactory.getPreferences(context), "SHARED_SAVED_USER_ID", (String) values.get(key));
                                break;
                            case "token":
                                U_2
                                        .x(
                                                (androidx.security.crypto.c_2)
                                                        AdapterItemFactory.getPreferences(context), "SHARED_SAVED_TOKEN", (String) values.get(key));
                                break;
                            // bundle_version is saved as the version name; lib_version below goes
                            // to the library name entry.
                            case "bundle_version":
                                editor = (androidx.security.crypto.b_2)
                                        ((androidx.security.crypto.c_2)
                                                AdapterItemFactory.getPreferences(context)).edit();
                                editor.putString("SHARED_SAVED_VERSION_NAME", (String) values.get(key));
                                editor.apply();
                                break;
                            // carrier_name alone is stored through
                            // AdapterItemFactory.saveCarrierName rather than a direct editor
                            // write.
                            case "carrier_name":
                                AdapterItemFactory.saveCarrierName(
                                        context, (String) values.get(key));
                                break;
                            case "device_os":
                                editor = (androidx.security.crypto.b_2)
                                        ((androidx.security.crypto.c_2)
                                                AdapterItemFactory.getPreferences(context)).edit();
                                editor.putString("SHARED_SAVED_DEVICE_OS", (String) values.get(key));
                                editor.apply();
                                break;
                            case "subscription":
                                U_2
                                        .x(
                                                (androidx.security.crypto.c_2)
                                                        AdapterItemFactory.getPreferences(context),
                                                "SHARED_SAVED_SUBSCRIPTION_STATUS",
                                                (String) values.get(key));
                                break;
                            case "lib_version":
                                editor = (androidx.security.crypto.b_2)
                                        ((androidx.security.crypto.c_2)
                                                AdapterItemFactory.getPreferences(context)).edit();
                                editor.putString("SHARED_SAVED_LIBRARY_NAME", (String) values.get(key));
                                editor.apply();
                                break;
                            // device_id and name use the ANDROID_ID and ANDROID_NAME entries,
                            // separate from xp_device_id above.
                            case "device_id":
                                editor = (androidx.security.crypto.b_2)
                                        ((androidx.security.crypto.c_2)
                                                AdapterItemFactory.getPreferences(context)).edit();
                                editor.putString("SHARED_SAVED_ANDROID_ID", (String) values.get(key));
                                editor.apply();
                                break;
                            case "name":
                                editor = (androidx.security.crypto.b_2)
                                        ((androidx.security.crypto.c_2)
                                                AdapterItemFactory.getPreferences(context)).edit();
                                editor.putString("SHARED_SAVED_ANDROID_NAME", (String) values.get(key));
                                editor.apply();
                                break;
                            // country is stored under the GEOCODE entry.
                            case "country":
                                U_2
                                        .x(
                                                (androidx.security.crypto.c_2)
                                                        AdapterItemFactory.getPreferences(context), "SHARED_SAVED_GEOCODE", (String) values.get(key));
                                break;
                            case "language":
                                editor = (androidx.security.crypto.b_2)
                                        ((androidx.security.crypto.c_2)
                                                AdapterItemFactory.getPreferences(context)).edit();
                                editor.putString("SHARED_SAVED_LANGUAGE", (String) values.get(key));
                                editor.apply();
                                break;
                            case "timezone":
                                editor = (androidx.security.crypto.b_2)
                                        ((androidx.security.crypto.c_2)
                                                AdapterItemFactory.getPreferences(context)).edit();
                                editor.putString("SHARED_SAVED_TIME_ZONE", (String) values.get(key));
                                editor.apply();
                                break;
                            case "external_id":
                                editor = (androidx.security.crypto.b_2)
                                        ((androidx.security.crypto.c_2)
                                                AdapterItemFactory.getPreferences(context)).edit();
                                editor.putString("SHARED_SAVED_EXTERNAL_ID", (String) values.get(key));
                                editor.apply();
                                break;
                            // device_adid and referrer are saved only when the check on
                            // SHARED_ATTRIBUTIONS_ENABLED, given false as its last argument,
                            // passes; otherwise their values are dropped.
                            case "device_adid":
                                if (com.google.common.reflect.e_2
                                        .R(
                                                context,
                                                "SHARED_ATTRIBUTIONS_ENABLED",
                                                false)) {
                                    editor = (androidx.security.crypto.b_2)
                                            ((androidx.security.crypto.c_2)
                                                    AdapterItemFactory.getPreferences(context)).edit();
                                    editor.putString("SHARED_SAVED_ADID", (String) values.get(key));
                                    editor.apply();
                                }
                                break;
                            case "referrer":
                                if (com.google.common.reflect.e_2
                                        .R(
                                                context,
                                                "SHARED_ATTRIBUTIONS_ENABLED",
                                                false)) {
                                    editor = (androidx.security.crypto.b_2)
                                            ((androidx.security.crypto.c_2)
                                                    AdapterItemFactory.getPreferences(context)).edit();
                                    editor.putString("SHARED_SAVED_REFERRER", (String) values.get(key));
                                    editor.apply();
                                }
                        }
                    }

                    // Runs after every field has been saved and receives the raw response body.
                    BeaconUuidSync.syncBeaconUuids(context, response);

                    // The queue advances only after the body is handled, so device updates reach
                    // the server strictly one after another.
                    ConnectionManager
                            .getInstance()
                            .processing = false;
                    ConnectionManager
                            .getInstance()
                            .processUpdateQueue();
                }
            }

    }

    /**
     * Unlike a null body, a failure releases the update queue straight away, before any retry is
     * considered. The next queued update can therefore be sent while a retry is still pending.
     */
    @Override
    public final void onFailure2(int statusCode, String response, Throwable errorResponse) {
        ConnectionManager
                .getInstance()
                .processing = false;
        ConnectionManager
                .getInstance()
                .processUpdateQueue();
        Context context = (Context) this.contextRef.get();
        if (context != null) {
            // errorResponse may be null; the detailed log line is built only when it is present.
            if (errorResponse != null) {
                Logger2.d("DeviceUpdateHandler",
                        U_2.u("Error on device update: ", response, ";\n")
                                .append(errorResponse.getMessage()).toString());

            }

            // A 401 status is never retried, and neither is a response for which the check returns
            // true. Otherwise retries are capped by maxRetries as in onError2, and once they are
            // used up nothing more is done.
            if (!com.bumptech.glide.d_2.h0(response) &&
                    statusCode != 401) {
                if (this.retryCount < this.maxRetries) {
                    this.scheduleRetry();
                    ++this.retryCount;
                }
            }

        }
    }

}
