package F2

import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

/**
 * A push service's background request; [kind] 11 emits the current FCM registration token, or the error
 * FCM fails with.
 */
class BackgroundTask(private val kind: Int) : SingleOnSubscribe<String> {

    override fun subscribe(emitter: SingleEmitter<String>) {
        when (kind) {
            11 -> FirebaseMessaging.getInstance().token
                .addOnSuccessListener { token -> emitter.onSuccess(token) }
                .addOnFailureListener { error -> emitter.onError(error) }
            else -> emitter.onError(IllegalArgumentException("Unknown background task $kind"))
        }
    }
}
