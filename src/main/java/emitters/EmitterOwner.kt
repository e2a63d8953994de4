package emitters

import io.reactivex.rxjava3.core.Emitter

/**
 * Holds the emitter of a stream it created, so errors can be passed on to it.
 */
interface EmitterOwner {
    fun getEmitter(): Emitter<*>
}
