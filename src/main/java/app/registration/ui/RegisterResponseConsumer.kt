package app.registration.ui

import io.reactivex.rxjava3.functions.Consumer

/**
 * Accepts any value and drops it with no side effects.
 */
object RegisterResponseConsumer : Consumer<Any> {
    // The register response needs no handling here
    override fun accept(it: Any) {
    }
}
