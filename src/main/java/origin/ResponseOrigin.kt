package origin

import request.RequestId

/**
 * Where responses to a request come from; its listeners hear of each request, with whether
 * national suggestions apply, while [lock] is held.
 */
class ResponseOrigin {
    val lock = Any()

    val listeners: MutableList<Listener> = mutableListOf()

    fun interface Listener {
        fun onUpdate(requestId: RequestId, useNationalSuggestions: Boolean)
    }
}
