package app.registration.ui

import reactive.Consumer

/**
 * Accepts any value, including null, and drops it with no side effects.
 */
object RegisterResponseConsumer : Consumer {
    // The register response needs no handling here
    override fun accept(it: Any?) {
    }
}
