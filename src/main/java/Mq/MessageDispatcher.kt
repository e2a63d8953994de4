package Mq

import android.content.Context
import app.push.notify.PushNotifier
import com.bumptech.glide.d_2
import java.lang.ref.WeakReference

/**
 * Shows a push message that FirebasePushService accepted (its "message" entry, decrypted when it
 * came encrypted) as a notification; text that is no message shows nothing.
 */
object MessageDispatcher {

    @JvmStatic
    fun dispatch(context: Context, message: String?) {
        val parsed = d_2.g0(message, WeakReference(context), false) ?: return
        PushNotifier.showNotification(parsed, context)
    }
}
