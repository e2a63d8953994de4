package pushcore

import android.content.Context
import java.lang.ref.WeakReference

/** Makes the push client ready to work with an application context. */
object PushSetup {
    @JvmStatic
    fun prepare(context: Context?) {
        if (context != null && PushConnector.contextRef.get() == null) {
            PushConnector.contextRef = WeakReference(context.applicationContext)
        }
    }
}
