/*
 * Receives Huawei Mobile Services push callbacks. Each message's data map goes unchanged to the
 * Koin-resolved payload handler, and new tokens go to AppsFlyer and to the handler's token manager
 * under HUAWEI_SERVICES. Both the token request started at construction and the token handling run
 * only while the Koin-resolved PushGate reports enabled. When it does not, onNewToken does
 * nothing.
 */
package com.norrivia.vendor.notifications

import app.background.BackgroundSchedulers
import app.integration.NotificationPushHandler
import app.snackbar2.LogErrorAction
import Ce.ServiceTask
import S3.ServiceCallback
import logging.Log2
import Wp.PushGate
import pushapi.PayloadHandler
import com.appsflyer.AppsFlyerLib
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.norrivia.notifications.model.NotificationServicesType
import com.norrivia.notifications.model.NotificationTokenData
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.observable.s0_2
import io.reactivex.rxjava3.internal.operators.observable.v0_2
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.GlobalContext

class HuaweiPushService : HmsMessageService(), KoinComponent {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val presenter: PayloadHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<NotificationPushHandler>()
    }

    /**
     * Resolved from Koin the first time it is used.
     */
    private val pushGate: PushGate by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<PushGate>()
    }

    /**
     * Reading pushGate here resolves it from Koin during construction, so Koin must already be
     * started when the system creates this service.
     */
    init {
        if (pushGate.isEnabled()) {
            // Runs the task on the io scheduler and hands failures to the shared logger.
            val task = ServiceTask(2, this)
            val tokenRequest: Single<String> = s0_2(2, task).subscribeOn(BackgroundSchedulers.io)
            val callback = ServiceCallback(12, this)
            val logger: Log2 = Log2.logger
            tokenRequest.subscribe(v0_2(callback, 4, LogErrorAction(logger, 28)))
        }
    }

    override fun getKoin(): Koin = GlobalContext.get()

    override fun onMessageReceived(message: RemoteMessage?) {
        // A null message passes null to handlePayload rather than being skipped.
        presenter.handlePayload(message?.data)
    }

    override fun onNewToken(newToken: String) {
        // The gate is checked again on each call, not only at construction.
        if (pushGate.isEnabled()) {
            AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, newToken)
            val handler = presenter as NotificationPushHandler
            handler.notificationPushTokenManager.registerDevice(
                NotificationTokenData(NotificationServicesType.HUAWEI_SERVICES, newToken)
            )
        }
    }
}
