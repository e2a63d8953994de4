/*
 * Queues a network request that carries a user id, together with an ObnetiaSelector payload, and
 * then asks the connection manager to process pending requests.
 */
package userprofile

import android.content.Context
import app.di.modules2.ObnetiaSelector
import app.attribution.ExtremePushManager
import app.remotemessages.UserInboxPresenter
import org.json.JSONObject
import app.push.notify.Logger2
import app.push.ConnectionManager
import app.push.PushNetworkTask

class ProfileImporter(
    val userInboxInteractor: UserInboxPresenter,
) {

    fun importProfile(userId: String?) {
        val requestData = JSONObject()
        // With org.json, putting a null value removes the key, so a null userId sends an empty
        // object.
        requestData.put("user_id", userId)

        extremePush(
            requestData,
            ObnetiaSelector(userId, 4, this),
        )
    }

    private fun extremePush(
        data: JSONObject,
        callback: ObnetiaSelector,
    ) = try {
        val connectionManager = ConnectionManager.getInstance()
        // This is null when no context reference is set or it has been cleared, and the task is
        // then built with a null context.
        val context = ExtremePushManager.appContextRef?.get()
        val taskQueue = connectionManager.requestQueue
        val task = PushNetworkTask(context)
        task.data = data
        task.payload = callback
        taskQueue.offer(task)
        connectionManager.processPendingRequests()
    } catch (jsonException: Exception) {
        Logger2.log(
            "f",
            "Error when importing profile: Not Valid Json",
        )
    }
}
