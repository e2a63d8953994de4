package notificationpost

import com.norrivia.notifications.rest.model.NotificationPostBody
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function
import network.rest.DateAwareGsonRestClient

/**
 * Posts [body] (the push token with its services) through [client] once its API is there, for the
 * user [userId] (DispatchAdapter kind 14); the body already carries what the server keys it by.
 */
class PostTokenFunction(
    private val userId: String?,
    private val client: DateAwareGsonRestClient,
    private val body: NotificationPostBody,
) : Function<Any, CompletableSource> {

    override fun apply(api: Any): CompletableSource = client.postNotificationSettings(body)
}
