/*
 * Wraps RemoteMessageMapper as an Rx Function that turns a list of ApiRemoteMessage into domain
 * messages. Index 0 and every other index take the same path, so caseIndex does not change the
 * result.
 */
package app.remotemessages

import app.remotemessages.mapping.RemoteMessageMapper
import com.norrivia.user.data.remotemessages.data.model.ApiRemoteMessage
import io.reactivex.rxjava3.functions.Function

class MessageListMapper(
    @JvmField val mapper: RemoteMessageMapper,
    @JvmField val caseIndex: Int,
) : Function<Any, Any> {

    override fun apply(o: Any): Any {
        when (caseIndex) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = o as List<ApiRemoteMessage>
                return mapper.toDomainMessages(list)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = o as List<ApiRemoteMessage>
                return mapper.toDomainMessages(list)
            }
        }
    }
}
