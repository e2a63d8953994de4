package notificationapi

import com.norrivia.notifications.rest.model.NotificationPostBody
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function
import network.rest.DateAwareGsonRestClient

/**
 * Posts [body] through [client] once its API is there: with an empty services list, the post
 * unregisters a replaced push token (MultiTypeHolder kind 8). [userId] is null for such a post,
 * which is made for no user.
 */
class RemoveTokenFunction(
    private val userId: String?,
    private val client: DateAwareGsonRestClient,
    private val body: NotificationPostBody,
) : Function<Any, CompletableSource> {

    override fun apply(api: Any): CompletableSource = client.postNotificationSettings(body)
}
