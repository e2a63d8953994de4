/*
 * Ties a push-messaging manager to an activity or other context. The constructor stores weak
 * references, registers the manager with the activity tracker, sets logger flags, builds an in-app
 * store when either context check passes, and may open a location prompt. Message intents reach
 * processIntent, usually through PushBroadcastReceiver kind 0. It drops repeated ids, records the
 * id, reports an open action, and then either queues an in-app task or opens the message's URL or
 * deeplink. The @Consumer methods turn delivery, redeem and button-click events into tasks on the
 * shared network queue, while lifecycle callbacks set flags that refreshInbox and the badge code
 * read later.
 */
package app.attribution

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.location.LocationManager
import android.net.Uri
import android.os.Parcel
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.widget.TextView
import app.callbacks.PushCallback
import logging.Log2
import app.core.ActivityTracker
import app.push.InAppDeliveredTask
import app.push.ConnectionManager as PushNetworkTask
import app.push.PushTask
import app.push.notify.ActivityListener
import pushcore.PushEventBus as EventBus
import app.push.notify.InAppManager
import app.push.notify.InAppMessageTask
import app.push.notify.Logger2
import app.push.notify.PushNotifier
import app.remotemessages.Consumer
import androidx.security.crypto.EncryptedSharedPreferences
import com.google.common.reflect.e_2
import com.sdk.getidlib.ui.features.form.g_2
import com.norrivia.games.R
import ie.imobile.extremepush.api.model.InboxBadge
import ie.imobile.extremepush.api.model.InboxMessage
import ie.imobile.extremepush.api.model.Message
import ie.imobile.extremepush.api.model.events.InAppActionDeliveredEvent
import ie.imobile.extremepush.api.model.events.WebViewActionButtonClickEvent
import ie.imobile.extremepush.api.model.events.WebViewRedeemEvent
import ie.imobile.extremepush.ui.InboxActivity
import ie.imobile.extremepush.ui.LocationDialogActivity
import java.lang.ref.WeakReference
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.util.ArrayList
import java.util.LinkedList

/**
 * Implements ActivityListener so the tracker can report start, foreground, background and stop.
 * Deeplinks are opened through the companion's instance, which need not be this object, so they
 * depend on that instance's gmsInstance.
 */
class ExtremePushManager(context: Context?) : ActivityListener {
    /**
     * Weak so the manager does not keep an activity alive. It is left null when the constructor
     * receives an InboxActivity, and most methods dereference it with !!, so callers must not use
     * them on such a manager.
     */
    @JvmField
    var activityRef: WeakReference<Context>? = null
    /**
     * openUrl takes its b field as the Application to start the view intent from; while this is
     * null, openUrl does nothing.
     */
    var gmsInstance: g_2? = null
    var receiver: PushBroadcastReceiver? = null
    var callback: PushCallback? = null
    /**
     * Set true by mockActivityResult just before it replays a button click, and passed into the
     * event that replay builds.
     */
    var mockActivityPending: Boolean = false
    var inboxEnabledAtStart: Boolean = false
    /**
     * Holds a clicked message whose in-app content has not yet been queued to the store. It is
     * cleared once the store queues it, and again at the start of mockActivityResult.
     */
    var pendingInAppMessage: Message? = null
    /**
     * Set by onApplicationForeground when the inbox key passes, and by mockActivityResult when the
     * intent has a badgeRefresh extra.
     */
    var badgeRefreshRequested: Boolean = false
    /**
     * When true, refreshInbox consumes it and queues a network fetch; when false, refreshInbox
     * only redraws the badge.
     */
    var inboxPending: Boolean = false
    /**
     * Null unless e_2.E or e_2.I passes for the constructor context. processIntent reaches it with
     * !! only after e_2.I passes, which is one of the conditions that builds it.
     */
    val inboxStore: InAppManager?

    /** The application context the last manager was built with (kept in the companion's [appContextRef]). */
    val contextRef: WeakReference<Context>
        get() = appContextRef!!

    /**
     * appContextRef is written before anything else reads it, and activityRef must be set before
     * the location check at the end reads it back.
     */
    init {
        inboxEnabledAtStart = false
        inboxPending = false

        if (context != null) {
            appContextRef = WeakReference(context.applicationContext)
        }
        // An InboxActivity is skipped entirely: it gets no activityRef and is not added as a
        // listener, so it never gets lifecycle callbacks. Any non-activity context, including
        // null, is wrapped and registered.
        val isActivity = context is Activity
        if (isActivity) {
            val activity = context as Activity
            if (!activity.javaClass.name.equals(InboxActivity::class.java.name)) {
                activityRef = WeakReference<Context>(context)
                (ActivityTracker.getInstance().listeners as ArrayList<Any>).add(this)
            }
        } else {
            activityRef = WeakReference<Context>(context)
            (ActivityTracker.getInstance().listeners as ArrayList<Any>).add(this)
        }
        // Logging is on when either the admin key or the general log key passes. A
        // NullPointerException while reading these leaves the logger without a context instead of
        // failing construction.
        if (context != null) {
            try {
                Logger2.contextRef = WeakReference(context.applicationContext)
                Logger2.intentLogsEnabled = e_2.R(context, "shared_log_intents_enabled", false)
                val flag2 = e_2.R(context, "shared_admin_logs_enabled", false)
                if (flag2 || e_2.R(context, "shared_logs_enabled", false)) {
                    Logger2.logsEnabled = true
                } else {
                    Logger2.logsEnabled = false
                }
            } catch (npe: NullPointerException) {
                Logger2.contextRef = null
                Log.d(Logger2.tagPrefix + "LogEventsUtils", "LogEventsUtils failed to initialise")
            }
        } else {
            Logger2.contextRef = null
        }
        // The store starts with an empty message list and an empty task queue. Every producer
        // offers an InAppMessageTask to that queue and then calls processQueue.
        inboxStore = if (e_2.E(context) || e_2.I(context)) {
            val mgr = InAppManager()
            mgr.messages = ArrayList()
            mgr.taskQueue = LinkedList()
            mgr
        } else {
            null
        }
        // Runs only for an activity, and only when the k0 check on it passes. The prompt then
        // starts only when neither the gps nor the network provider is enabled and the
        // prompt_turn_location check, called with true as its third argument, passes.
        if (e_2.F(context) && isActivity) {
            val act = activityRef?.get()
            if (act != null && androidx.camera.core.impl.utils.executor.g_2.k0(act)) {
                val lm = act.getSystemService("location") as LocationManager
                if (!lm.isProviderEnabled("gps") && !lm.isProviderEnabled("network") && e_2.R(act, "prompt_turn_location", true)) {
                    val locIntent = Intent(act, LocationDialogActivity::class.java)
                    locIntent.addFlags(268435456)
                    act.startActivity(locIntent)
                }
            }
        }
    }

    /**
     * Only logs; the flags set on start and foreground are not cleared here or in
     * onApplicationStop.
     */
    override fun onApplicationBackground() {
        Logger2.d("f", "onApplicationBackground")
    }

    /**
     * Sets the companion's sessionStarted, not foregroundSessionStarted. When the inbox key passes
     * it also marks a badge refresh and a pending fetch, so the next refreshInbox call fetches.
     */
    override fun onApplicationForeground(activity: Activity) {
        Logger2.d("f", "onApplicationForeground")
        if (e_2.R(activity, "SHARED_START_FOREGROUND_SESSION_ENABLED", false)) {
            sessionStarted = true
        }
        if (e_2.R(activity, "SHARED_INBOX_ENABLED", false)) {
            badgeRefreshRequested = true
            inboxPending = true
        }
    }

    /**
     * Acts on the companion instance, not on this object: it sets that instance's inboxPending and
     * passes this manager's activity to its refreshInbox, so that call fetches instead of only
     * redrawing. The instance must be set whenever both checks pass.
     */
    fun showInboxIfEnabled() {

        if (e_2.R(this.activityRef!!.get(), "activity_state", false) &&
            e_2.R(this.activityRef!!.get(), "SHARED_INBOX_ENABLED", false) &&
            this.activityRef!!.get() != null &&
            this.activityRef!!.get() is Activity
        ) {
            val extremePushManager = instance!!
            extremePushManager.inboxPending = true
            extremePushManager.refreshInbox(this.activityRef!!.get() as Activity)
        }

    }

    /**
     * Starts a session at launch only when the foreground-session key is off. With both keys on,
     * the session starts in onApplicationForeground instead.
     */
    override fun onApplicationStart(activity: Activity) {
        Logger2.d("f", "onApplicationStart")
        if (e_2.R(activity, "SHARED_START_SESSION_ENABLED", false) &&
            !e_2.R(activity, "SHARED_START_FOREGROUND_SESSION_ENABLED", false)
        ) {
            sessionStarted = true
        }
        if (e_2.R(activity, "SHARED_INBOX_ENABLED", false)) {
            inboxEnabledAtStart = true
        }
    }

    override fun onApplicationStop() {
        Logger2.d("f", "onApplicationStop")
    }

    /**
     * A null view is ignored. A positive count is written as text and the view is shown. Any
     * nonzero count with the badge-enabled check passing also applies colours, with -1 from e_2.T
     * skipping a colour; otherwise the view is hidden. Example: count 3 with background -1 and
     * foreground set changes only the text colour. A negative count skips the text but still takes
     * the colour branch.
     */
    fun updateBadgeView(v: TextView?) {
        if (v != null) {
            if (e_2.T(this.activityRef!!.get(), 0, "SHARED_INBOX_BADGE") > 0) {
                v.text =
                    e_2.T(this.activityRef!!.get(), 0, "SHARED_INBOX_BADGE").toString()
                v.visibility = 0
            }
            if (e_2.T(this.activityRef!!.get(), 0, "SHARED_INBOX_BADGE") != 0 &&
                e_2.R(this.activityRef!!.get(), "SHARED_INBOX_BADGE_ENABLED", true)
            ) {
                // mutate() keeps the colour change from spreading to other views that share the
                // drawable's state. The cast requires the badge background to be a
                // GradientDrawable.
                if (e_2.T(
                        this.activityRef!!.get(),
                        -1,
                        "SHARED_INBOX_BADGE_BACKGROUND"
                    ) != -1
                ) {
                    (v.background.mutate() as GradientDrawable).setColor(
                        e_2.T(
                            this.activityRef!!.get(),
                            -1,
                            "SHARED_INBOX_BADGE_BACKGROUND"
                        )
                    )
                }
                if (e_2.T(
                        this.activityRef!!.get(),
                        -1,
                        "SHARED_INBOX_BADGE_FOREGROUND"
                    ) != -1
                ) {
                    v.setTextColor(
                        e_2.T(
                            this.activityRef!!.get(),
                            -1,
                            "SHARED_INBOX_BADGE_FOREGROUND"
                        )
                    )
                }
            } else {
                v.visibility = 8
            }
        }
    }

    /**
     * Works only when the encrypted-messages check passes for the application context. It
     * generates a 4096-bit RSA pair and stores the Base64 of the encoded private key (PKCS#8) and
     * public key (X.509) under two keys, each write gated by e_2.l.
     */
    fun storeEncryptionKeys() {
        if (e_2.R(
                this.activityRef!!.get()!!.applicationContext,
                "SHARED_ENCRYPTED_MESSAGES_ENABLED",
                false
            )
        ) {
            val context = this.activityRef!!.get()!!.applicationContext
            try {
                val e = KeyPairGenerator.getInstance("RSA")
                e.initialize(4096)
                val keyPair = e.genKeyPair()
                val byteArray = keyPair.private.encoded
                val byteArray2 = keyPair.public.encoded
                val keyFactory = KeyFactory.getInstance("RSA")
                val b64Private = Base64.encodeToString(byteArray, 0)
                val b64Public = Base64.encodeToString(byteArray2, 0)
                // Each write casts what e_2.P returns to EncryptedSharedPreferences; a failed cast
                // lands in the catch below, after any write already applied.
                if (e_2.l(context)) {
                    val prefs = e_2.P(
                        context
                    ) as EncryptedSharedPreferences
                    val editor = prefs.edit()
                    editor.putString("SHARED_PUSH_PRIVATE", b64Private)
                    editor.apply()
                }
                if (e_2.l(context)) {
                    val prefs = e_2.P(
                        context
                    ) as EncryptedSharedPreferences
                    val editor = prefs.edit()
                    editor.putString("SHARED_PUSH_PUBLIC", b64Public)
                    editor.apply()
                }
                // The device update is requested only after both key writes have been applied.
                val connection = PushNetworkTask.getInstance()
                connection.updateDevice(context)
                return
            } catch (e: Exception) {
                Logger2.d("e", e.toString())
            }
        }
    }

    /**
     * Does nothing while gmsInstance is null. A null Application, or a failure starting the
     * activity, is caught by runCatching and logged through Log2 instead of being thrown.
     */
    fun openUrl(url: String) {
        val gms = gmsInstance
        if (gms != null) {
            val application = gms.b as Application?
            runCatching {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.addFlags(268435456)
                application!!.startActivity(intent)
            }
                .onFailure { exception -> Log2.logger.log(null, arrayOf<Any?>(), exception) }
                .getOrNull()
        }
    }

    /**
     * Drops the event once the activity is collected. Otherwise it queues a delivered report for
     * the message id on the shared network queue and processes the queue at once.
     */
    @Consumer
    fun handleInAppActionDelivered(event: InAppActionDeliveredEvent) {
        val context = this.activityRef!!.get() ?: return
        val instance = PushNetworkTask.getInstance()
        val messageId = event.data.id
        instance.taskQueue.offer(InAppDeliveredTask(context, messageId))
        instance.processQueue()
    }

    /**
     * Same path as delivery, but with a PushTask built from 0, the context and the redeem action
     * id.
     */
    @Consumer
    fun handleInAppRedeem(event: WebViewRedeemEvent) {
        val context = this.activityRef!!.get() ?: return
        val instance = PushNetworkTask.getInstance()
        val redeemId = event.mActionId
        instance.taskQueue.offer(PushTask(0, context, redeemId))
        instance.processQueue()
    }

    /**
     * Reports the button action first, then picks one outcome. In-app content, when e_2.I passes,
     * goes to the store; otherwise the URL opens through PushNotifier, or, when there is no URL,
     * the deeplink opens through the companion instance.
     */
    @Consumer
    fun handleWebViewActionButtonClick(event: WebViewActionButtonClickEvent) {
        val pushMessage = event.data.pm
        val activity = this.activityRef!!.get() ?: return
        // dismiss is 1 only when open is 0 and null otherwise; e.g. open 1 or -1 gives null.
        val dismiss = if (event.data.open.toInt() == 0) 1 else null

        PushNetworkTask.getInstance().sendAction(
            activity,
            pushMessage.id,
            event.data.button,
            event.data.open,
            dismiss,
            TextUtils.equals(pushMessage.type, "inbox")
        )

        if (pushMessage.inapp != null &&
            e_2.I(activity)
        ) {
            this.pendingInAppMessage = pushMessage
            val userId = e_2.M(activity)
            // Every literal occurrence of _id_ in the in-app content is replaced with the value
            // from e_2.M.
            pushMessage.inapp = pushMessage.inapp.replace(Regex("_id_"), userId)
            // A click from an inbox message stays in pendingInAppMessage instead of being queued.
            // It also stays there when no store exists.
            if (!event.data.inboxMessage) {
                val store = this.inboxStore
                if (store != null) {
                    store.taskQueue.offer(InAppMessageTask(store, pushMessage))
                    store.processQueue()
                    this.pendingInAppMessage = null
                }
            }
        } else {
            val url = pushMessage.url
            if (url != null) {
                PushNotifier.openUrl(activity, url)
            } else {
                val deeplink = pushMessage.deeplink
                if (deeplink != null) {
                    Logger2.d("m", "Handle as deeplink")
                    instance!!.openUrl(deeplink)
                }
            }
        }
    }

    /**
     * Clears both pending fields first. If the intent carries an id, it rebuilds a button-click
     * event from the extras (open is -1 when absent) and handles it synchronously. A badgeRefresh
     * extra marks a badge refresh whether or not an id was present.
     */
    fun mockActivityResult(intent: Intent?) {
        Logger2.d("f", "mockActivityResult")
        this.mockActivityPending = false
        this.pendingInAppMessage = null
        if (intent != null) {
            if (intent.hasExtra("id")) {
                this.mockActivityPending = true
                handleWebViewActionButtonClick(
                    WebViewActionButtonClickEvent(
                        intent.getStringExtra("id"),
                        intent.getStringExtra("url"),
                        intent.getStringExtra("deeplink"),
                        intent.getStringExtra("inapp"),
                        intent.getStringExtra("button"),
                        intent.getIntExtra("open", -1),
                        this.mockActivityPending,
                        intent.getStringExtra("payload")
                    )
                )
            }
            if (intent.hasExtra("badgeRefresh")) {
                this.badgeRefreshRequested = true
            }
        }
    }

    /**
     * receiver is the exact action the intent must carry, or the marker
     * is_intent_from_notification. A null id, or one equal to either stored last id, stops
     * processing, so the same message is not handled twice through either path. Any
     * NullPointerException, including one from a null intent or missing extras, ends processing
     * with a log line.
     */
    fun processIntent(intent: Intent?, receiver: String) {
        try {
            Logger2.d("f", "Processing Intent")
            val context = activityRef!!.get() ?: return
            val extras = intent!!.extras
            val action = intent.action
            Logger2.d("f", "Receive broadcast")
            var actionString = receiver
            var fromNotification = false
            // Notification taps carry a marker instead of an action to match
            if (actionString == "is_intent_from_notification") {
                actionString = ""
                fromNotification = true
            }
            // With an empty receiver only extras are required and the action is not checked.
            // Otherwise the action must equal the receiver exactly.
            if (actionString.isEmpty()) {
                if (extras == null) {
                    Logger2.d("f", "Process Intent: actionString is empty")
                    return
                }
            } else if (action == null || action != actionString) {
                Logger2.d("f", "Process Intent: action is null or action != actionString")
                return
            }
            // A missing parcelable under the push-message key ends processing.
            val pm = extras!!.getParcelable<Message>("ie.imobile.extremepush.GCMIntenService.extras_push_message")
            if (pm == null) {
                Logger2.d("f", "Process Intent: message is null")
                return
            }
            // If the message is a duplicate exit and don't process
            val id = pm.id
            if (id == null || id == e_2.V(context, "last_push_id", null) ||
                pm.id == e_2.V(context, "last_notification_push_id", null)
            ) {
                val id1 = pm.id
                if (id1 == null) {
                    Logger2.d("f", "Process Intent: id = null")
                } else if (TextUtils.equals(id1, e_2.V(context, "last_push_id", null))) {
                    Logger2.d("f", "Process Intent: id = getLastPushId")
                } else if (TextUtils.equals(
                        pm.id,
                        e_2.V(context, "last_notification_push_id", null)
                    )
                ) {
                    Logger2.d("f", "Process Intent: id = getLastNotificationPushId")
                }
                return
            }

            val openAction: Int? = 1
            // Runs for any message with a title or text, or with no in-app content: it records the
            // id under the key for its source and reports the open. An in-app-only message skips
            // both, so its id is not stored for the next duplicate check. Example: empty title and
            // text with inapp set records nothing.
            if (!TextUtils.isEmpty(pm.title) || !TextUtils.isEmpty(pm.text) || pm.inapp == null) {
                // Store the message id (if notification use proper key)
                if (fromNotification) {
                    val id1 = pm.id
                    if (e_2.l(context)) {
                        val editor = (e_2.P(context) as EncryptedSharedPreferences).edit()
                        editor.putString("last_notification_push_id", id1)
                        editor.apply()
                    }
                } else {
                    val context1 = this.activityRef!!.get()
                    val id1 = pm.id
                    if (e_2.l(context1)) {
                        val editor = (e_2.P(context1) as EncryptedSharedPreferences).edit()
                        editor.putString("last_push_id", id1)
                        editor.apply()
                    }
                }

                // A clicked notification carries this extra, so its open is not reported a second
                // time here.
                if (!intent.hasExtra("ie.imobile.extremepush.GCMIntenService.extras_push_clicked")) {
                    PushNetworkTask.getInstance().sendAction(
                        context,
                        pm.id,
                        null,
                        openAction,
                        null,
                        TextUtils.equals(pm.type, "inbox")
                    )
                }
            }

            if (intent.hasExtra("ie.imobile.extremepush.GCMIntenService.extras_push_clicked")) {
                intent.getStringExtra("ie.imobile.extremepush.GCMIntenService.extras_push_clicked")
            }
            intent.hasExtra("ie.imobile.extremepush.extras_immediate_processing")
            if (!intent.hasExtra("XPushAlreadyUsed") && !intent.hasExtra("inapp_message_broadcast")) {
                // Copy of the message marked as a push
                val parcel = Parcel.obtain()
                pm.writeToParcel(parcel, 0)
                parcel.setDataPosition(0)
                val newMsg = Message.CREATOR.createFromParcel(parcel)
                parcel.recycle()
                newMsg.type = "push"
            }

            // In-app content goes to the store, which e_2.I passing implies was built. Otherwise a
            // message with null or empty text stops here, and one with text opens its URL or, when
            // there is none, its deeplink.
            if (pm.inapp != null &&
                e_2.I(context)
            ) {
                Logger2.d("f", "Posting inApp message")
                val store = this.inboxStore!!
                store.taskQueue.offer(InAppMessageTask(store, pm))
                store.processQueue()
            } else {
                Logger2.d("f", "ReceiveMessage$pm")

                val body = pm.text

                if (body == null || body.isEmpty()) {
                    return
                }
                val url = pm.url
                if (url != null) {
                    PushNotifier.openUrl(context, url)
                } else {
                    val deeplink = pm.deeplink
                    if (deeplink != null) {
                        Logger2.d("m", "Handle as deeplink")
                        instance!!.openUrl(deeplink)
                    }
                }
            }
        } catch (ex: NullPointerException) {
            Logger2.d("f", "process intent aborted due to null value")
        }

    }

    /**
     * One-shot: a pending refresh is consumed and turned into a network PushTask that holds the
     * given activity weakly. With no pending refresh, only the badge is redrawn. Example: after a
     * foreground with the inbox key on, the first call queues the fetch and the next only updates
     * the badge.
     */
    fun refreshInbox(v: Activity) {
        if (this.inboxPending) {
            this.inboxPending = false
            val ctx = activityRef!!.get()
            val weakContext = WeakReference(v)
            val queue = PushNetworkTask.getInstance()

            val busTask = PushTask(ctx)

            busTask.activityHolder = weakContext
            queue.taskQueue.offer(busTask)
            queue.processQueue()

        } else {
            this.updateBadgeNumbers(InboxBadge(WeakReference(v)))
        }
    }

    /**
     * Ignores a null event and an empty inbox payload; otherwise passes the payload with the
     * current activity to e_2.n0.
     */
    @Consumer
    fun saveInbox(message: InboxMessage?) {
        if (message == null) return
        if (!TextUtils.isEmpty(message.mInbox))
            e_2.n0(activityRef!!.get(), message.mInbox)
    }

    /**
     * Does nothing once the activity behind the badge event is collected. The counter view may be
     * missing from that activity, and updateBadgeView ignores a null view.
     */
    @Consumer
    fun updateBadgeNumbers(badge: InboxBadge) {
        val v = badge.mActivityHolder.get()
        if (v != null) {
            val tv = v.findViewById<TextView>(R.id.inbox_badge_counter)
            updateBadgeView(tv)
            // There is no action bar badge view, so this always ends in the log below
            try {
                throw NullPointerException()
            } catch (e: Exception) {
                Logger2.d("f", "No inbox badge to update in action bar")
            }
        }
    }

    /**
     * Process-wide state shared by every manager and by PushBroadcastReceiver.
     */
    companion object {
        /**
         * The manager used for deeplinks and by showInboxIfEnabled; it must be set before those
         * paths run.
         */
        @JvmField
        var instance: ExtremePushManager? = null
        @JvmField
        var pendingMessages: ArrayList<Any>? = null
        /**
         * Overwritten by each manager built with a non-null context; contextRef throws while it is
         * null.
         */
        @JvmField
        var appContextRef: WeakReference<Context>? = null
        var eventBusRegistrar: PushRegistrar? = null
        @JvmField
        var sessionToken: String? = null
        /**
         * Intents waiting for a receiver. PushBroadcastReceiver kind 0 polls this queue empty,
         * oldest first, before it handles the current broadcast.
         */
        @JvmField
        val messageQueue = LinkedList<Intent>()

        /** The push settings in use: written to preferences and restored from them by PushSettings. */
        @JvmField
        var logger: PushSettings? = null

        @JvmField
        var inboxOpened = false
        @JvmField
        var locationPromptShown = false
        /**
         * Set by onApplicationStart or onApplicationForeground depending on the foreground-session
         * key; no code here clears it.
         */
        @JvmField
        var sessionStarted = false
        @JvmField
        var foregroundSessionStarted = false

        /**
         * Passes the object unchanged to the shared PushEventBus instance.
         */
        fun postEvent(event: Any) {
            EventBus.getInstance().post(event)
        }
    }

}
