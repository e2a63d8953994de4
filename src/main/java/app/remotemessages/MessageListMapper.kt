package app.remotemessages

import app.remotemessages.mapping.RemoteMessageMapper
import io.reactivex.rxjava3.functions.Function

class MessageListMapper(
    @JvmField val mapper: RemoteMessageMapper,
    @JvmField val caseIndex: Int,
) : Function<Any?, Any?> {

    override fun apply(o: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val list = o as List<*>
                return mapper.toDomainMessages(list)
            }
            else -> {
                val list = o as List<*>
                return mapper.toDomainMessages(list)
            }
        }
    }
}
