/*
 * Receives Firebase messaging callbacks and routes each message. A message whose "message" field
 * passes the d_2.g0 check goes to MessageDispatcher, either as plain text or through e_2 when an
 * "encryption" object is present and enabled. Every other message goes to the Koin-resolved
 * payload handler as its "encoded" field. New tokens go to AppsFlyer and to the handler's token
 * manager under FIREBASE_SERVICES, and are then passed to e_2.r0. A token request is also started
 * when the service object is constructed.
 */
package com.norrivia.vendor.notifications

import app.background.BackgroundSchedulers
import app.integration.NotificationPushHandler
import app.snackbar2.LogErrorAction
import F2.BackgroundTask
import app.attribution.PushSettings
import Mq.MessageDispatcher
import app.push.ConnectionManager
import logging.Log2
import logging.Logger
import Ws.ResultCallback
import pushapi.PayloadHandler
import android.text.TextUtils
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.d_2
import com.google.common.reflect.e_2
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.norrivia.notifications.model.NotificationServicesType
import com.norrivia.notifications.model.NotificationTokenData
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.observable.s0_2
import io.reactivex.rxjava3.internal.operators.observable.v0_2
import java.lang.ref.WeakReference
import org.json.JSONObject
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.GlobalContext

class FirebasePushService : FirebaseMessagingService(), KoinComponent {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Resolved from Koin as NotificationPushHandler on first use. That type is what lets
     * onNewToken cast it back without failing.
     */
    val presenter: PayloadHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<NotificationPushHandler>()
    }

    init {
        // Runs the task on the io scheduler and hands failures to the shared logger.
        val tokenRequest: Single<String> = s0_2(1, BackgroundTask(11)).subscribeOn(BackgroundSchedulers.io)
        val callback = ResultCallback(5, this)
        val logger: Log2 = Log2.logger
        // The request starts as soon as the service object is constructed, once per instance.
        tokenRequest.subscribe(v0_2(callback, 4, LogErrorAction(logger, 26)))
    }

    /**
     * The get() calls behind presenter resolve through the global context, which throws
     * IllegalStateException if Koin has not been started.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // True only when "message" is non-empty and d_2.g0 returns non-null for it. Any exception
        // is logged and counts as false, so the message falls through to handlePayload.
        val isMessageValid = try {
            !TextUtils.isEmpty(remoteMessage.data["message"]) &&
            d_2.g0(
                remoteMessage.data["message"],
                WeakReference(applicationContext),
                false
            ) != null
        } catch (e: Exception) {
            Logger.error("f", e.message)
            false
        }

        // Messages recognised by the push SDK are shown here; anything else goes to the payload handler.
        if (isMessageValid) {
            val context = applicationContext

            Logger.debug("d", "Received FCM message")

            PushSettings.restore(context)

            // A missing "encryption" field becomes an empty string, which JSONObject rejects.
            // Absent or malformed values therefore give null, and the plain path is taken.
            val encrypted = try {
                JSONObject(remoteMessage.data["encryption"].orEmpty())
            } catch (_: Exception) {
                null
            }

            // The encrypted path needs a parsed object, e_2.R returning true for
            // "SHARED_ENCRYPTED_MESSAGES_ENABLED" (default false), and a "data" key. Once it is
            // taken, the plain "message" field is never dispatched, even if it is non-empty.
            if (encrypted != null && e_2.R(
                    context,
                    "SHARED_ENCRYPTED_MESSAGES_ENABLED",
                    false
                ) && encrypted.has("data")
            ) {
                try {
                    val type = encrypted.getString("type")

                    // Only "rsa" and "rsa+aes" are handled. Any other type dispatches nothing and
                    // does not fall back to the plain message.
                    when {
                        TextUtils.equals(type, "rsa") -> {
                            // e_2.t gets the "data" string and the value e_2.V returns for
                            // "SHARED_PUSH_PRIVATE" (default null). Its result must be JSON text
                            // with a "message" field, or the catch below takes over.
                            val rsaPrivateKey =
                                e_2.t(
                                    encrypted.getString("data"),
                                    e_2.V(
                                        context,
                                        "SHARED_PUSH_PRIVATE",
                                        null
                                    )
                                )

                            val message = JSONObject(rsaPrivateKey).getString("message")

                            // An empty "message" string is skipped rather than dispatched.
                            if (!TextUtils.equals(message, "")) {
                                MessageDispatcher.dispatch(context, message)
                            }
                        }

                        TextUtils.equals(type, "rsa+aes") -> {
                            // This runs in two stages. e_2.t is applied to the "aes" field with
                            // the "SHARED_PUSH_PRIVATE" value, and its result becomes the second
                            // argument to e_2.s over the "data" field. A missing "aes" or "data"
                            // key throws into the catch below.
                            val aesPrivateKey =
                                e_2.t(
                                    encrypted.getString("aes"),
                                    e_2.V(
                                        context,
                                        "SHARED_PUSH_PRIVATE",
                                        null
                                    )
                                )

                            val rsaPrivateKey =
                                e_2.s(
                                    encrypted.getString("data"),
                                    aesPrivateKey
                                )

                            val message = JSONObject(rsaPrivateKey).getString("message")
                            if (!TextUtils.equals(message, "")) {
                                MessageDispatcher.dispatch(context, message)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure in either branch, including a missing "type", is only logged at
                    // debug level. The message is dropped and handlePayload is not called.
                    Logger.debug(
                        "d",
                        "Could not decrpyt message : ${e.message}"
                    )
                }
            } else if (!TextUtils.isEmpty(remoteMessage.data["message"])) {
                // Reached when "encryption" is absent, malformed or lacks "data", or when e_2.R
                // returns false. The raw "message" field is dispatched unchanged.
                MessageDispatcher.dispatch(context, remoteMessage.data["message"])
            }
            // Returning here keeps a message handled on this path from also reaching the payload
            // handler.
            return
        }
        // Only the "encoded" field is passed, which is null when the message has no such key.
        presenter.handlePayload(remoteMessage.data["encoded"])
    }

    override fun onNewToken(newToken: String) {
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, newToken)
        // The cast succeeds because presenter is only ever resolved as NotificationPushHandler.
        val handler = presenter as NotificationPushHandler
        handler.notificationPushTokenManager.registerDevice(
            NotificationTokenData(NotificationServicesType.FIREBASE_SERVICES, newToken)
        )

        val context = applicationContext
        // e_2.r0 receives the token before e_2.M is read. ConnectionManager.register runs unless
        // e_2.M returns an empty string.
        e_2.r0(context, newToken)
        if (e_2.M(context) != "") {
            ConnectionManager.getInstance().register(context)
        }
    }
}
