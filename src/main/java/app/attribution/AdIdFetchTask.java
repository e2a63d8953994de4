/*
 * Fetches the advertising ID off the main thread, then back on the main thread stores it and the
 * default WebView user agent in encrypted shared preferences. doInBackground reads the ID only
 * when the SHARED_ATTRIBUTIONS_ENABLED flag is set and the availability check returns 0, and hands
 * a one-element String array to onPostExecute. onPostExecute does not use the task's own
 * reference; it works against the activity held by ExtremePushManager.instance and returns
 * silently if that manager or its activity is gone. When it proceeds, it writes SHARED_ADID and
 * SHARED_USERAGENT only if they are non-empty, then calls ConnectionManager's addUpdate and logs
 * which check finished.
 */
package app.attribution;

import app.push.ConnectionManager;

import app.push.notify.Logger2;

import playservices.PlayServices;

import advertising.AdvertisingIdProvider;

import com.google.common.reflect.SharedPrefsHelper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.security.crypto.EncryptedSharedPreferences;

import java.lang.ref.WeakReference;

public final class AdIdFetchTask extends AsyncTask {
    /**
     * Held weakly so a pending task does not keep the activity alive; if it has been cleared,
     * doInBackground returns the empty result.
     */
    public final WeakReference activityRef;

    public AdIdFetchTask(WeakReference weakReference) {
        this.activityRef = weakReference;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        // Starts as the empty string and stays empty when the activity is gone, attributions are
        // disabled, the availability check is non-zero or any step throws; onPostExecute then
        // skips the SHARED_ADID write.
        String[] strArr = new String[1];
        strArr[0] = "";
        WeakReference weakReference = this.activityRef;
        if (weakReference.get() != null) {
            Context applicationContext = ((Activity) weakReference.get()).getApplicationContext();
            try {
                if (SharedPrefsHelper.getBoolean2(applicationContext, "SHARED_ATTRIBUTIONS_ENABLED", false)) {
                    int versionCode = PlayServices.versionCode;
                    if (PlayServices.checkAvailability(applicationContext, 12451000) == 0) {
                        // Trimmed so surrounding whitespace never reaches the stored value.
                        strArr[0] = AdvertisingIdProvider.getInfo(applicationContext).id.trim();
                    }
                }
            } catch (Exception e) {
                ExtremePushManager extremePushManager = ExtremePushManager.instance;
                Logger2.debug("f", "Error retrieving Ad ID and User Agent: " + e.getMessage());
            }
        }
        return strArr;
    }

    @Override
    public final void onPostExecute(Object obj) {
        String[] strArr = (String[]) obj;
        try {
            ExtremePushManager extremePushManager = ExtremePushManager.instance;
            if (extremePushManager != null) {
                WeakReference weakReference = extremePushManager.activityRef;
                if (weakReference != null && weakReference.get() != null) {
                    // Only a non-empty ID is written, so a failed or skipped fetch leaves
                    // SHARED_ADID untouched.
                    if (strArr[0].length() != 0) {
                        String str = strArr[0];
                        Context context = (Context) ExtremePushManager.instance.activityRef.get();
                        if (SharedPrefsHelper.isContextValid(context)) {
                            SharedPreferences.Editor edit = ((EncryptedSharedPreferences) SharedPrefsHelper.getEncryptedPrefs(context)).edit();
                            edit.putString("SHARED_ADID", str);
                            edit.apply();
                        }
                    }
                    Context context2 = (Context) ExtremePushManager.instance.activityRef.get();
                    String defaultUserAgent;
                    // The static lookup is tried first; if it throws, a new WebView's settings are
                    // asked, and if that throws too the agent becomes empty and is not stored.
                    try {
                        defaultUserAgent = WebSettings.getDefaultUserAgent(context2);
                    } catch (Exception e) {
                        // Fall back to a WebView instance when the static lookup fails
                        try {
                            defaultUserAgent = new WebView(context2).getSettings().getUserAgentString();
                        } catch (Exception e1) {
                            defaultUserAgent = "";
                        }
                    }
                    if (defaultUserAgent.length() != 0) {
                        Context context3 = (Context) ExtremePushManager.instance.activityRef.get();
                        if (SharedPrefsHelper.isContextValid(context3)) {
                            SharedPreferences.Editor edit2 = ((EncryptedSharedPreferences) SharedPrefsHelper.getEncryptedPrefs(context3)).edit();
                            edit2.putString("SHARED_USERAGENT", defaultUserAgent);
                            edit2.apply();
                        }
                    }
                    // Runs whether or not either value was stored, as long as the manager's
                    // activity was present above.
                    ConnectionManager.getInstance().addUpdate((Context) ExtremePushManager.instance.activityRef.get());
                    // The flag is read again only to choose the log message.
                    if (SharedPrefsHelper.getBoolean2((Context) ExtremePushManager.instance.activityRef.get(), "SHARED_ATTRIBUTIONS_ENABLED", false)) {
                        Logger2.debug("f", "Attributions checks complete");
                        return;
                    } else {
                        Logger2.debug("f", "User Agent check complete");
                        return;
                    }
                }
            }
        } catch (Exception unused) {
        }
    }
}
