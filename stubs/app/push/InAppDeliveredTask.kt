// Stand-in for the XtremePush push SDK (not served): the request reporting an in-app message as delivered; there is
// no push server here, so it sends nothing.
package app.push

import android.content.Context

class InAppDeliveredTask(context: Context, @JvmField val messageId: String?) : ContextTask(context) {
    override fun run() {}
}
