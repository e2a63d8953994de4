// Stand-in for the XtremePush SDK's API client (no registry serves it): keeps what it is sent.
package pushapi

import android.content.Context

class PushApiClient private constructor() {
    val sentTokens = mutableListOf<String?>()
    val trackedActions = mutableListOf<List<Any?>>()

    fun sendToken(context: Context?) {
        sentTokens.add(com.google.common.reflect.e_2.V(context, "SHARED_SAVED_TOKEN", null))
    }

    fun trackAction(context: Context?, messageId: String?, actionId: String?, mayStart: Int?, fromAction: Int?, isInbox: Boolean) {
        trackedActions.add(listOf(messageId, actionId, mayStart, fromAction, isInbox))
    }

    companion object {
        private val instance = PushApiClient()

        @JvmStatic
        fun getInstance(): PushApiClient = instance
    }
}
