package rest.cache

import Cr.b_2

/**
 * A null timestamp makes resolveCached judge the entry by its subscription, not by age.
 */
internal data class RestHandlerValue(
    var timestamp: Long? = null,
    val subject: b_2<Any>,
    val invalidateOnAppStop: Boolean
)
