/*
 * Forwards Android activity lifecycle events into the push library's shared static state, so that
 * push, in-app messaging, inbox, session, beacon and geofence features follow whichever activity
 * is in the foreground. Every callback first builds a log line and returns early when the
 * activity's simple class name is in the manager's pendingMessages exclusion list. Creation loads
 * settings and runs one-time setup. Start and stop keep a started-activity list that fires
 * onFirstStarted and onAllStopped, and destroy does the same for onAllDestroyed. Resume and pause
 * register and unregister event-bus listeners and the broadcast receiver, carry popup state
 * between them, and open and close session records. The locationPromptShown flag is set on pause
 * and read on stop, which links those two callbacks.
 */
package app.attribution;

import app.push.SessionTagsTask;
import app.push.InboxMobileTask;
import app.push.ConnectionManager;

import app.push.notify.ActivityListener;
import app.push.notify.EventBus;
import app.push.notify.InAppManager;
import app.push.notify.InAppMessageTask;
import app.push.notify.Logger2;
import app.push.notify.SessionUpdateTask;

import app.core.ActivityTracker;

import beacon.service.BeaconRegion;
import beacon.service.BeaconServiceController;

import popup.InAppPopup;

import androidx.security.crypto.EncryptedSharedPreferences;

import com.bumptech.glide.SharedUtils;
import com.bumptech.glide.AppUtils;

import com.google.common.reflect.SharedPrefsHelper;

import compat.ContextPermissions;

import geofence.GeofenceManager;

import ie.imobile.extremepush.api.model.Message;
import ie.imobile.extremepush.ui.InboxActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.TreeMap;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Has no fields of its own; all state lives in static fields and singletons of other classes.
 * Android calls these methods on the main thread, in lifecycle order, for every activity in the
 * application.
 */
public final class XPushLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
        // The same name and task log string opens every callback. It is also reused for the
        // exclusion message, so excluded activities are logged but otherwise ignored.
        final StringBuilder builder = new StringBuilder();
        builder.append("onActivityCreated\nActivityName\t:\t");
        builder.append(activity.getLocalClassName());
        builder.append("\ntask\t:\t");
        builder.append(activity.getTaskId());
        String message = builder.toString();
        // A null exclusion list means no activity is excluded. Otherwise the match is on the
        // simple class name, so two classes with the same simple name in different packages are
        // both excluded.
        if(ExtremePushManager.pendingMessages != null) {
            if(ExtremePushManager.pendingMessages.contains(activity.getClass()
                    .getSimpleName())) {
                Logger2.debug("f", message + "\nThis activity is excluded from XPush");
                return;
            }
        }
        Logger2.debug("f", message);
        PushSettings settings = ExtremePushManager.logger;
        // Inbox settings are saved on every tracked creation, even when the one-time setup further
        // down is skipped.
        settings.saveInboxSettings(activity);
        try {
            // getIdentifier returns 0 when the app has no such string resource, and in that case
            // the sender id stays as stored. The stored value is read from "sender_id", falling
            // back to "fallback_sender_id" and then to an empty default. Only a changed value is
            // copied into the session token and written back.
            if(activity.getResources().getIdentifier("gcm_defaultSenderId", "string", activity.getPackageName()) != 0) {
                String senderId = activity.getResources().getString(activity.getResources().getIdentifier("gcm_defaultSenderId", "string", activity.getPackageName()));
                if(!senderId.equals(SharedPrefsHelper.getString(activity, "sender_id", SharedPrefsHelper.getString(activity, "fallback_sender_id", "")))) {
                    ExtremePushManager.sessionToken = senderId;
                    if(SharedPrefsHelper.isContextValid(activity)) {
                        EncryptedSharedPreferences encryptedPrefs = (EncryptedSharedPreferences)SharedPrefsHelper.getEncryptedPrefs(activity);
                        encryptedPrefs.edit().putString("sender_id", senderId).apply();
                    }
                }
            }
        }
        catch(Exception exception) {
            Logger2.debug("TAG", "Set sender from JSON failed with error " + exception.getMessage());
        }
        // Runs once per process, or again if the manager instance is missing. Setting
        // sessionStarted stops later creations from re-saving settings and re-initialising the
        // connection manager with its batching flags, public keys and store limits.
        if(ExtremePushManager.instance == null || !ExtremePushManager.sessionStarted) {
            settings.saveSettings(activity);
            ConnectionManager.getInstance().init(activity, settings.tagBatching, settings.impBatching, settings.publicKeys, settings.tagStoreLimit, settings.impStoreLimit);
            // The session store limit is copied into SharedUtils.counter, which caps how many
            // session records onActivityPaused keeps.
            SharedUtils.counter = settings.sessionStoreLimit;
            ExtremePushManager.sessionStarted = true;
            ActivityTracker.getInstance().track(activity);
            // The form listener is attached only when a manager instance exists at this point.
            if(settings.formListener != null && ExtremePushManager.instance != null) {
                ExtremePushManager.instance.gmsInstance = settings.formListener;
            }
        }
        else {
            // On later creations the activity is only tracked, and the form listener is attached
            // again if one is configured.
            ActivityTracker.getInstance().track(activity);
            if(!settings.gcmEnabled && !settings.inAppEnabled) {
                boolean inboxEnabled = settings.inboxEnabled;
            }
            if(settings.formListener != null) {
                ExtremePushManager.instance.gmsInstance = settings.formListener;
            }
        }
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        StringBuilder builder = new StringBuilder();
        builder.append("onActivityDestroyed\nActivityName\t:\t");
        builder.append(activity.getLocalClassName());
        builder.append("\ntask\t:\t");
        builder.append(activity.getTaskId());
        String s = builder.toString();
        // The exclusion check matches the one in onActivityCreated, so an excluded activity is
        // never added or removed in the tracker's lists.
        if(ExtremePushManager.pendingMessages != null && ExtremePushManager.pendingMessages.contains(activity.getClass().getSimpleName())) {
            Logger2.debug("f", s + "\nThis activity is excluded from XPush");
            return;
        }
        Logger2.debug("f", s);
        Logger2.debug("f", "onDestroy");
        ActivityTracker activityTracker = ActivityTracker.getInstance();
        ArrayList createdActivities = (ArrayList)activityTracker.createdActivities;
        // Once the last created activity has been removed, every listener gets onAllDestroyed
        // once.
        createdActivities.remove(activity);
        if(createdActivities.isEmpty()) {
            ArrayList listeners = (ArrayList)activityTracker.listeners;
            if(listeners != null) {
                try {
                    // The listeners are walked over a copy, so a callback that adds or removes
                    // listeners does not change the list being walked. A
                    // ConcurrentModificationException is swallowed, and the listeners not yet
                    // reached are not notified.
                    for(Object listenerObject: new ArrayList(listeners)) {
                        ActivityListener activityListener = (ActivityListener)listenerObject;
                        if(activityListener != null) {
                            activityListener.onAllDestroyed();
                        }
                    }
                }
                catch(ConcurrentModificationException ignored) {
                }
            }
        }
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        StringBuilder builder = new StringBuilder();
        builder.append("onActivityPaused\nActivityName\t:\t");
        builder.append(activity.getLocalClassName());
        builder.append("\ntask\t:\t");
        builder.append(activity.getTaskId());
        String s = builder.toString();
        if(ExtremePushManager.pendingMessages != null && ExtremePushManager.pendingMessages.contains(activity.getClass().getSimpleName())) {
            Logger2.debug("f", s + "\nThis activity is excluded from XPush");
            return;
        }
        Logger2.debug("f", s);
        ExtremePushManager manager = ExtremePushManager.instance;
        Logger2.debug("f", "onPause");
        // The manager stops receiving event-bus events while no activity of this app is resumed.
        // onActivityResumed registers it again.
        EventBus.getInstance().unregister(manager);
        if(SharedPrefsHelper.isGcmEnabled(activity) || SharedPrefsHelper.isInappEnabled(activity)) {
            InAppManager inAppManager = manager.inboxStore;
            // The paused class name and the popup flags are saved so that onActivityResumed can
            // tell whether the same activity is coming back and whether a popup has to be shown
            // again.
            inAppManager.pendingActivityName = activity.getClass().getName();
            inAppManager.popupShowing = false;
            Reference activityReference = inAppManager.activityRef;
            if(activityReference != null) {
                activityReference.clear();
            }
            inAppManager.currentPopup = inAppManager.popupFor(activity);
            if(inAppManager.currentPopup != null) {
                Logger2.debug("i", "pause function called from manager");
                // If a popup is on screen while pausing, suppressFlag and popupPending become true
                // and its last message is kept as pendingMessage. If no popup is showing, both
                // flags and closeFlag are cleared, so no replay happens on resume.
                if(InAppPopup.isShowing()) {
                    InAppPopup.suppressFlag = true;
                }
                else {
                    InAppPopup.suppressFlag = false;
                    InAppPopup.closeFlag = false;
                }
                InAppManager.popupPending = InAppPopup.suppressFlag;
                if(InAppManager.popupPending) {
                    inAppManager.pendingMessage = InAppPopup.lastMessage;
                }
            }
            // The in-app manager is unregistered so that queued in-app events are not shown over
            // an activity that is leaving.
            EventBus.getInstance().unregister(inAppManager);
        }
        Context appContext = activity.getApplicationContext();
        SharedUtils.contextRef = new WeakReference(appContext);
        // Sessions are kept as a sorted map from start time in seconds to JSON. When the map holds
        // more than SharedUtils.counter entries, the smallest (oldest) key is removed, only one
        // per pause. The check runs before the new entry is added.
        TreeMap sessions = SharedUtils.loadSessionsMap(SharedUtils.contextRef);
        if(((long)sessions.size()) > SharedUtils.counter) {
            TreeSet sessionKeys = new TreeSet(sessions.keySet());
            sessions.remove(((long)(((Long)sessionKeys.first()))));
        }
        JSONObject session = new JSONObject();
        try {
            // Start and length are in whole seconds, cut down by integer division. For example,
            // lastTimestamp 1,000,000 ms and now 1,045,500 ms give start 1000 and length 45.
            session.put("start", SharedUtils.lastTimestamp / 1000L);
            session.put("length", (System.currentTimeMillis() - SharedUtils.lastTimestamp) / 1000L);
            session.put("user_id", SharedPrefsHelper.getCurrentId(appContext));
            // user_tmp is set when a non-empty current id differs from the stored user id.
            if(!SharedPrefsHelper.getCurrentId(appContext).equals(SharedPrefsHelper.getUserId(appContext)) && !SharedPrefsHelper.getCurrentId(appContext).equals("")) {
                session.put("user_tmp", "1");
            }
        }
        catch(JSONException jsonException) {
            Logger2.error("c", jsonException);
        }
        // The key is the same start second as in the JSON. A second pause within the same session
        // therefore replaces that session's entry instead of adding a new one.
        sessions.put(((long)(SharedUtils.lastTimestamp / 1000L)), session.toString());
        // The whole map is handed to a background task with mode 0, so the write does not block
        // the main thread.
        AsyncTask.execute(new SessionUpdateTask(SharedUtils.contextRef, sessions, 0, null));
        if(SharedPrefsHelper.isBeaconEnabled(activity)) {
            BeaconServiceController beaconServiceController = BeaconServiceController.getInstance();
            ((LinkedList)beaconServiceController.queue).add(Pair.create(2, new BeaconRegion(null, null, "")));
            beaconServiceController.process();
        }
        // In multi-window mode a paused activity can still be visible, so it is not marked as
        // inactive here.
        if(!activity.isInMultiWindowMode()) {
            SharedPrefsHelper.setActivityState(activity, false);
        }
        // Tells onActivityStopped that this pause was not followed by another resume. When A opens
        // B, Android calls A.onPause, then B.onResume (which clears this flag), then A.onStop, so
        // the receiver B has just registered is not torn down.
        ExtremePushManager.locationPromptShown = true;
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        StringBuilder builder = new StringBuilder();
        builder.append("onActivityResumed\nActivityName\t:\t");
        builder.append(activity.getLocalClassName());
        builder.append("\ntask\t:\t");
        builder.append(activity.getTaskId());
        String s = builder.toString();
        if(ExtremePushManager.pendingMessages != null && ExtremePushManager.pendingMessages.contains(activity.getClass().getSimpleName())) {
            Logger2.debug("f", s + "\nThis activity is excluded from XPush");
            return;
        }
        Logger2.debug("f", s);
        // A stored pending intent is used once and then cleared. An intent carrying a push message
        // replaces the activity's intent, so that processIntent below sees it. An intent marked as
        // coming from the inbox is given to mockActivityResult instead.
        if(SharedPrefsHelper.pendingIntent != null) {
            if(SharedPrefsHelper.pendingIntent.hasExtra("ie.imobile.extremepush.GCMIntenService.extras_push_message")) {
                activity.setIntent(SharedPrefsHelper.pendingIntent);
            }
            if(SharedPrefsHelper.pendingIntent.hasExtra("new_intent_from_inbox")) {
                ExtremePushManager.instance.mockActivityResult(SharedPrefsHelper.pendingIntent);
            }
            SharedPrefsHelper.pendingIntent = null;
        }
        ExtremePushManager manager = ExtremePushManager.instance;
        Logger2.debug("f", "onResume");
        // On API 26 and later, unless the app manages its own channel, the default channel set is
        // created when the channel the current dot setting needs is missing. That channel is
        // "xp_default_channel" when dots are on and "xp_nd_channel" when they are off.
        if(Build.VERSION.SDK_INT >= 26 && !SharedPrefsHelper.getBoolean(activity, "SHARED_USING_OWN_NOTIFICATION_CHANNEL", false)) {
            if(SharedPrefsHelper.isNotificationDotsEnabled(activity)) {
                if(!AppUtils.hasNotificationChannel(activity, "xp_default_channel")) {
                    AppUtils.createNotificationChannels(activity);
                }
            }
            else if(!AppUtils.hasNotificationChannel(activity, "xp_nd_channel")) {
                AppUtils.createNotificationChannels(activity);
            }
        }
        if(SharedPrefsHelper.isGcmEnabled(activity) || SharedPrefsHelper.isInappEnabled(activity)) {
            InAppManager inAppManager = manager.inboxStore;
            inAppManager.activityRef = new WeakReference(activity);
            activity.isInMultiWindowMode();
            // The same activity class is coming back after a pause that left a popup pending. If
            // the popup is no longer attached to the activity, the saved message is shown again,
            // unless one is already showing. If it is still attached, it is only marked as
            // showing.
            if(TextUtils.equals(inAppManager.pendingActivityName, activity.getClass().getName())) {
                if(InAppManager.popupPending) {
                    InAppManager.popupPending = false;
                    InAppPopup popup = inAppManager.popupFor(activity);
                    if(popup == null) {
                        Message pendingMessage = inAppManager.pendingMessage;
                        if(pendingMessage != null && !inAppManager.popupShowing) {
                            inAppManager.popupShowing = true;
                            inAppManager.showMessage(activity, pendingMessage, true);
                        }
                    }
                    else {
                        inAppManager.popupShowing = true;
                    }
                }
            }
            else {
                Activity previousActivity = (Activity)inAppManager.activityRef.get();
                // A different activity clears all popup state, so a popup saved for the previous
                // screen is never replayed on this one.
                InAppPopup.reset();
                InAppManager.popupPending = false;
                inAppManager.popupShowing = false;
            }
            // The saved message is cleared on every resume. Queued in-app work then runs before
            // the manager is registered again for new events.
            inAppManager.pendingMessage = null;
            inAppManager.processQueue();
            EventBus.getInstance().register(inAppManager);
            if(manager.mockActivityPending && manager.pendingInAppMessage != null) {
                try {
                    String inapp = new JSONObject(manager.pendingInAppMessage.toJson()).getString("inapp");
                    int urlStart = inapp.indexOf("&url=") + 5;
                    String encodedUrl = URLEncoder.encode(URLDecoder.decode(inapp.substring(urlStart), "utf-8"), "utf-8");
                    inapp = inapp.substring(0, urlStart) + encodedUrl;
                    manager.pendingInAppMessage.setInapp(inapp);
                }
                catch(Exception exception) {
                    Logger2.debug("f", exception.toString());
                }
                Message inAppMessage = manager.pendingInAppMessage;
                // The pending message is queued as an in-app task and processed right away. Both
                // pending fields are then cleared so it is shown only once.
                inAppManager.queue.offer(new InAppMessageTask(inAppManager, inAppMessage));
                inAppManager.processQueue();
                manager.mockActivityPending = false;
                manager.pendingInAppMessage = null;
            }
        }
        // The manager's activity reference is left unchanged when the inbox screen itself resumes,
        // so it keeps pointing at the activity that opened the inbox.
        if(!activity.getClass().getName().equals(InboxActivity.class.getName())) {
            manager.activityRef = new WeakReference(activity);
        }
        EventBus.getInstance().register(manager);
        // The inbox-at-start check is used once. It is cleared below whatever the outcome.
        if(manager.inboxEnabledAtStart && SharedPrefsHelper.getBoolean((Context)manager.activityRef.get(), "SHARED_INBOX_ENABLED", false)) {
            Context context = (Context)manager.activityRef.get();
            // The inbox is refreshed when its cache has expired or debugging is on
            boolean inboxExpired = false;
            if(SharedPrefsHelper.isContextValid(context)) {
                SharedPrefsHelper.getEncryptedPrefs(context);
                long lastUpdated = SharedPrefsHelper.getLong(context, "SHARED_INBOX_LAST_UPDATED", 0L);
                // The inbox has expired when lastUpdated plus the interval, both in seconds, is
                // before now, or when lastUpdated is in the future. For example, lastUpdated 1000
                // with interval 500 at now 1600 gives 1500 < 1600, so it has expired. An inbox
                // that was never updated (0) counts as expired once the interval has passed since
                // the epoch.
                inboxExpired = SharedPrefsHelper.getLong(context, "SHARED_INBOX_INVALIDATION_INTERVAL", 259200L) + lastUpdated < System.currentTimeMillis() / 1000L || lastUpdated > System.currentTimeMillis() / 1000L;
            }
            // When debugging is enabled, the inbox is fetched on every such resume whatever its
            // age.
            if(inboxExpired || SharedPrefsHelper.getBoolean((Context)manager.activityRef.get(), "SHARED_DEBUG_ENABLED", false)) {
                ConnectionManager connectionManager = ConnectionManager.getInstance();
                Context inboxContext = (Context)manager.activityRef.get();
                connectionManager.requestQueue.offer(new InboxMobileTask(inboxContext));
                connectionManager.processRequests();
            }
        }
        manager.inboxEnabledAtStart = false;
        // A badge refresh request is used at most once per resume.
        if(manager.badgeRefreshRequested) {
            manager.refreshInbox(activity);
        }
        manager.badgeRefreshRequested = false;
        SharedPrefsHelper.setActivityState(activity, true);
        SharedPrefsHelper.saveMainActivity(activity);
        if(SharedPrefsHelper.isGcmEnabled(activity) || SharedPrefsHelper.isInappEnabled(activity)) {
            Context appContext = activity.getApplicationContext();
            // Any receiver left registered is unregistered before a new one is created, so only
            // one receiver instance is registered at a time.
            if((SharedPrefsHelper.isGcmEnabled(appContext) || SharedPrefsHelper.isInappEnabled(appContext)) && manager.receiver != null) {
                appContext.getApplicationContext().unregisterReceiver(manager.receiver);
                manager.receiver = null;
            }
            Context receiverContext = activity.getApplicationContext();
            IntentFilter intentFilter = new IntentFilter();
            manager.receiver = new PushBroadcastReceiver(0, manager);
            // Intents that were queued while no receiver was active are processed in arrival order
            // before the new receiver starts taking broadcasts.
            while(ExtremePushManager.messageQueue.size() > 0) {
                Logger2.debug("f", "Processing message queue");
                manager.processIntent((Intent)ExtremePushManager.messageQueue.poll(), "ie.imobile.extremepush.action_message");
            }
            intentFilter.addAction("ie.imobile.extremepush.action_message");
            intentFilter.addAction("ie.imobile.extremepush.register_on_server_please");
            ContextPermissions.registerReceiver(receiverContext, manager.receiver, intentFilter, 4);
        }
        // Clears the flag from the pause that came before, so the stop that follows this resume
        // does not tear down the receiver just registered.
        ExtremePushManager.locationPromptShown = false;
        Context sessionContext = activity.getApplicationContext();
        // A session opens only when SharedUtils.dirty is false. It records the start time that
        // onActivityPaused later uses for the start and length fields. A mode 1 update task with
        // the stored sessions is started only when SharedUtils.enabled is false.
        if(!SharedUtils.dirty) {
            WeakReference sessionContextRef = new WeakReference(sessionContext);
            SharedUtils.contextRef = sessionContextRef;
            SharedUtils.dirty = true;
            if(!SharedUtils.enabled && sessionContextRef.get() != null) {
                TreeMap sessions = SharedUtils.loadSessionsMap(sessionContextRef);
                AsyncTask.execute(new SessionUpdateTask(sessionContextRef, new TreeMap(), 1, sessions));
            }
            SharedUtils.lastTimestamp = System.currentTimeMillis();
        }
        // The activity's own intent is checked on every resume, in case it was launched from a
        // notification.
        if(SharedPrefsHelper.isGcmEnabled(activity) || SharedPrefsHelper.isInappEnabled(activity)) {
            manager.processIntent(activity.getIntent(), "is_intent_from_notification");
        }
        // The session-start tags request is sent once for each foreground session start, after
        // which the flag is cleared.
        if(ExtremePushManager.foregroundSessionStarted) {
            Logger2.debug("f", "sessionStart flag true, so sending sessionStart event");
            ConnectionManager connectionManager = ConnectionManager.getInstance();
            connectionManager.requestQueue.offer(new SessionTagsTask(connectionManager.contextRef));
            connectionManager.processRequests();
            ExtremePushManager.foregroundSessionStarted = false;
        }
        if(SharedPrefsHelper.isBeaconEnabled(activity)) {
            BeaconServiceController beaconServiceController = BeaconServiceController.getInstance();
            ((LinkedList)beaconServiceController.queue).add(Pair.create(3, new BeaconRegion(null, null, "")));
            beaconServiceController.process();
            BeaconServiceController beaconController = BeaconServiceController.getInstance();
            // The beacon controller keeps a weak reference to the application context, and a
            // Handler made here, which is bound to the main looper that runs this callback.
            beaconController.contextRef = new WeakReference(activity.getApplicationContext());
            beaconController.handler = new Handler();
        }
        try {
            // Marks the intent as already seen by the library. A failure, such as a missing
            // intent, is only logged.
            activity.getIntent().putExtra("XPushAlreadyUsed", true);
        }
        catch(Exception exception) {
            Logger2.debug("f", "Error adding extra to intent");
        }
        // Location updates are restarted, and the flag cleared, only if they were switched off
        // before.
        if(GeofenceManager.locationDisabled) {
            GeofenceManager.locationDisabled = false;
            GeofenceManager.getInstance();
            GeofenceManager.restartUpdates();
        }
        // New encryption keys are stored when either the private or the public key preference is
        // missing or empty.
        if(TextUtils.isEmpty(SharedPrefsHelper.getString(activity.getApplicationContext(), "SHARED_PUSH_PRIVATE", null)) || TextUtils.isEmpty(SharedPrefsHelper.getString(activity.getApplicationContext(), "SHARED_PUSH_PUBLIC", null))) {
            manager.storeEncryptionKeys();
        }
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        StringBuilder builder = new StringBuilder();
        builder.append("onActivityStarted\nActivityName\t:\t");
        builder.append(activity.getLocalClassName());
        builder.append("\ntask\t:\t");
        builder.append(activity.getTaskId());
        String s = builder.toString();
        if(ExtremePushManager.pendingMessages != null && ExtremePushManager.pendingMessages.contains(activity.getClass().getSimpleName())) {
            Logger2.debug("f", s + "\nThis activity is excluded from XPush");
            return;
        }
        Logger2.debug("f", s);
        // Looks up the badge and inbox button by fixed resource ids. findViewById returns null
        // when the layout has no such view, and the button styling is then skipped.
        TextView badgeView = (TextView)activity.findViewById(0x7F0A06AE);
        ExtremePushManager.instance.updateBadgeView(badgeView);
        ImageButton inboxButton = (ImageButton)activity.findViewById(0x7F0A06AF);
        ExtremePushManager manager = ExtremePushManager.instance;
        WeakReference activityReference = new WeakReference(activity);
        if(inboxButton != null) {
            // Styling uses the manager's stored activity rather than the one starting, and the
            // click listener is only attached when that reference is still alive.
            if(manager.activityRef.get() != null) {
                Resources resources = ((Context)manager.activityRef.get()).getResources();
                // The configured icon name is looked up first as a drawable, then as a mipmap. The
                // same name is also looked up as a colour resource, which, if found, tints the
                // button.
                if(SharedPrefsHelper.getString((Context)manager.activityRef.get(), "SHARED_INBOX_ICON", null) != null) {
                    int identifier = resources.getIdentifier(SharedPrefsHelper.getString((Context)manager.activityRef.get(), "SHARED_INBOX_ICON", null), "drawable", ((Context)manager.activityRef.get()).getPackageName());
                    if(identifier == 0) {
                        identifier = resources.getIdentifier(SharedPrefsHelper.getString((Context)manager.activityRef.get(), "SHARED_INBOX_ICON", null), "mipmap", ((Context)manager.activityRef.get()).getPackageName());
                    }
                    if(identifier != 0) {
                        inboxButton.setImageResource(identifier);
                    }
                    int colorIdentifier = resources.getIdentifier(SharedPrefsHelper.getString((Context)manager.activityRef.get(), "SHARED_INBOX_ICON", null), "color", ((Context)manager.activityRef.get()).getPackageName());
                    if(colorIdentifier != 0) {
                        inboxButton.setColorFilter(resources.getColor(colorIdentifier));
                    }
                }
                inboxButton.setOnClickListener(new InboxLaunchListener(manager, activityReference));
            }
        }
        // Unlike onActivityResumed, any stored intent without a push-message extra is passed to
        // mockActivityResult here. Clearing it means only the first of start and resume acts on
        // it.
        if(SharedPrefsHelper.pendingIntent != null) {
            if(SharedPrefsHelper.pendingIntent.hasExtra("ie.imobile.extremepush.GCMIntenService.extras_push_message")) {
                activity.setIntent(SharedPrefsHelper.pendingIntent);
            }
            else {
                ExtremePushManager.instance.mockActivityResult(SharedPrefsHelper.pendingIntent);
            }
            SharedPrefsHelper.pendingIntent = null;
        }
        Logger2.debug("f", "onStart");
        ActivityTracker activityTracker = ActivityTracker.getInstance();
        // An empty started list before adding this activity means the app is coming to the
        // foreground, so onFirstStarted fires once for the first visible activity.
        if(activityTracker.startedActivities.isEmpty()) {
            if(activityTracker.listeners != null) {
                try {
                    for(Object listenerObject: new ArrayList(activityTracker.listeners)) {
                        ActivityListener activityListener = (ActivityListener)listenerObject;
                        if(activityListener != null) {
                            activityListener.onFirstStarted(activity);
                        }
                    }
                }
                catch(ConcurrentModificationException ignored) {
                }
            }
        }
        activityTracker.startedActivities.add(activity);
        // The advertising-id task only gets a weak reference, so it does not keep the activity
        // alive. An exception from execute is only logged.
        WeakReference taskActivityReference = new WeakReference(activity);
        if(ExtremePushManager.instance != null) {
            AsyncTask task = new AdIdFetchTask(taskActivityReference);
            try {
                task.execute(new Void[0]);
            }
            catch(Exception exception) {
                Logger2.debug("f", "Error executing task: " + exception.getMessage());
            }
        }
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        StringBuilder builder = new StringBuilder();
        builder.append("onActivityStopped\nActivityName\t:\t");
        builder.append(activity.getLocalClassName());
        builder.append("\ntask\t:\t");
        builder.append(activity.getTaskId());
        String s = builder.toString();
        if(ExtremePushManager.pendingMessages != null && ExtremePushManager.pendingMessages.contains(activity.getClass().getSimpleName())) {
            Logger2.debug("f", s + "\nThis activity is excluded from XPush");
            return;
        }
        Logger2.debug("f", s);
        ExtremePushManager manager = ExtremePushManager.instance;
        Logger2.debug("f", "onStop");
        ActivityTracker activityTracker = ActivityTracker.getInstance();
        // Removing the last started activity means the app has left the foreground, and
        // onAllStopped is sent to each listener over a copy of the list.
        activityTracker.startedActivities.remove(activity);
        if(activityTracker.startedActivities.isEmpty() && activityTracker.listeners != null) {
            try {
                for(Object listenerObject: new ArrayList(activityTracker.listeners)) {
                    ActivityListener activityListener = (ActivityListener)listenerObject;
                    if(activityListener != null) {
                        activityListener.onAllStopped();
                    }
                }
            }
            catch(ConcurrentModificationException ignored) {
            }
        }
        // Still true only when no resume came between this activity's pause and its stop, meaning
        // the app went to the background. In that case the activity is marked inactive and the
        // receiver is unregistered.
        if(ExtremePushManager.locationPromptShown) {
            SharedPrefsHelper.setActivityState(activity, false);
            Context appContext = activity.getApplicationContext();
            if((SharedPrefsHelper.isGcmEnabled(appContext) || SharedPrefsHelper.isInappEnabled(appContext)) && manager.receiver != null) {
                appContext.getApplicationContext().unregisterReceiver(manager.receiver);
                manager.receiver = null;
            }
        }
        ExtremePushManager.locationPromptShown = false;
        if(SharedPrefsHelper.isGcmEnabled(activity) || SharedPrefsHelper.isInappEnabled(activity)) {
            InAppManager inAppManager = manager.inboxStore;
            Pair activityPair = null;
            // Finds the first tracked activity/popup pair whose weak reference points at this
            // activity and removes it. Pairs whose activity has been collected never match.
            Iterator iterator = inAppManager.activities.iterator();
            while(true) {
                if(!iterator.hasNext()) {
                    break;
                }
                Object pairObject = iterator.next();
                Activity pairActivity = (Activity)((WeakReference)((Pair)pairObject).first).get();
                Logger2.debug(InAppManager.class.getSimpleName(), activity.getClass().getName());
                if(activity.equals(pairActivity)) {
                    activityPair = (Pair)pairObject;
                    break;
                }
            }
            if(activityPair != null) {
                inAppManager.activities.remove(activityPair);
                InAppPopup pairPopup = (InAppPopup)activityPair.second;
            }
            InAppPopup currentPopup = inAppManager.currentPopup;
            // Any popup that is still current is dismissed and the popup state reset, so no dialog
            // outlives a stopped activity.
            if(currentPopup != null) {
                Logger2.debug("i", "dismiss function called from manager");
                currentPopup.dialog.dismiss();
                inAppManager.currentPopup = null;
                InAppPopup.reset();
            }
        }
    }
}
