package com.norrivia.vendor.notifications

import Bh.FailureCallback
import Br.Schedulers
import Ce.NotificationPushHandler
import Ce.ServiceTask
import Q2.KoinHolder
import S3.ServiceCallback
import Tu.Log2
import Tu.Logger2
import Wp.PushGate
import Zp.PushPayloadHandler
import com.appsflyer.AppsFlyerLib
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.norrivia.notifications.model.NotificationServicesType
import com.norrivia.notifications.model.NotificationTokenData
import gr.SingleChain
import i4.Configuration
import io.reactivex.rxjava3.internal.operators.observable.s0_2
import io.reactivex.rxjava3.internal.operators.observable.v0_2
import qu.PushState

/**
 * HMS version of FirebasePushService. Every message goes straight to the payload handler, with no
 * local decryption.
 */
class HuaweiPushService : HmsMessageService(), PushState {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val presenter: PushPayloadHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        NotificationPushHandler(applicationContext)
    }

    /**
     * Resolved from the Koin configuration the first time it is used.
     */
    private val pushGate: PushGate by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getWorkManagerConfiguration().get(PushGate::class.java)
    }

    init {
        // Runs during construction, so the gate is resolved at that point. The token request
        // starts only when the gate is enabled.
        if (pushGate.isEnabled()) {
            // Runs the task on the io scheduler and hands failures to the shared logger.
            val task = ServiceTask(2, this)
            val tokenRequest: SingleChain = s0_2(2, task).subscribeOn(Schedulers.io)
            val callback = ServiceCallback(12, this)
            val logger: Logger2 = Log2.logger
            tokenRequest.subscribe(v0_2(callback, 4, FailureCallback(logger, 28)))
        }
    }

    override fun getWorkManagerConfiguration(): Configuration = KoinHolder.getConfiguration()

    override fun onMessageReceived(message: RemoteMessage?) {
        // When the message is null, null data is passed to the handler.
        presenter.handlePayload(message?.data)
    }

    override fun onNewToken(newToken: String) {
        // While the gate is disabled, new tokens are ignored completely.
        if (pushGate.isEnabled()) {
            AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, newToken)
            val handler = presenter as NotificationPushHandler
            handler.notificationPushTokenManager.registerDevice(
                NotificationTokenData(NotificationServicesType.HUAWEI_SERVICES, newToken)
            )
        }
    }
}
