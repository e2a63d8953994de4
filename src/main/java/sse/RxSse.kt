package sse

import io.reactivex.rxjava3.core.Flowable

/** Opens a server-sent events stream. */
interface RxSse {
    fun connect(url: String, headers: Map<String, String>): Flowable<Any>
}
