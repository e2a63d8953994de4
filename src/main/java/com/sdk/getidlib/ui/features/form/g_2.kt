package com.sdk.getidlib.ui.features.form

import app.consent.SeonFraudService
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

/**
 * A small holder of the app's callback roles, selected by [a], over its target [b] (the push
 * manager opens URLs from the application it holds there). As a Single's source, kind 5 asks the
 * SEON service of the fraud-check manager [b] for the device fingerprint and emits it.
 */
class g_2(@JvmField val a: Int, @JvmField val b: Any?) : SingleOnSubscribe<Any> {

    override fun subscribe(emitter: SingleEmitter<Any>) {
        (b as SeonFraudService).seonSdk.getFingerprintBase64 { emitter.onSuccess(it) }
    }
}
