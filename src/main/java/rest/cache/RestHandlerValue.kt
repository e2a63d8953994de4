/*
 * Holds one cached request's subject, finish time and app-stop flag.
 */
package rest.cache

import io.reactivex.rxjava3.subjects.BehaviorSubject

data class RestHandlerValue(
    var timestamp: Long? = null,
    val subject: BehaviorSubject<Any>,
    val invalidateOnAppStop: Boolean
)
