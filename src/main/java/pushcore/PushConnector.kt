package pushcore

import android.content.Context
import android.content.Intent
import android.net.Uri
import common.result.BingoProvider
import io.reactivex.rxjava3.subjects.PublishSubject
import java.lang.ref.WeakReference

/** The push client's hub: the app context, the inbox listener and deep links from pushes. */
class PushConnector private constructor() {
    var inboxListener: InboxListener? = null

    /** Opens a push's deep link in the app that handles it. */
    fun openDeeplink(deeplink: String?) {
        val context = contextRef.get() ?: return
        if (deeplink.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setPackage(context.packageName)
        context.startActivity(intent)
    }

    /** Receives the inbox list results as they arrive. */
    class InboxListener {
        val events: PublishSubject<BingoProvider<*>> = PublishSubject.create()
    }

    companion object {
        @JvmStatic
        val instance: PushConnector = PushConnector()

        @JvmStatic
        var contextRef: WeakReference<Context> = WeakReference(null)
    }
}
