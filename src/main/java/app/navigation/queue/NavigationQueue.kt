package app.navigation.queue

import com.norrivia.core.navigation.ScreenType

/**
 * Screens asked for while no navigation presenter is resumed wait here; the resumed presenter
 * takes them in order once it starts the queue, and later ones as they come.
 */
class NavigationQueue {

    private val pending = ArrayDeque<Pair<ScreenType, Any?>>()
    private var action: ((Pair<ScreenType, Any?>) -> Unit)? = null

    fun add(screen: Pair<ScreenType, Any?>) {
        val current = synchronized(this) {
            action ?: run {
                pending.addLast(screen)
                null
            }
        }
        current?.invoke(screen)
    }

    fun start(addToNavigationQueueAction: (Pair<ScreenType, Any?>) -> Unit) {
        val queued = synchronized(this) {
            action = addToNavigationQueueAction
            pending.toList().also { pending.clear() }
        }
        queued.forEach(addToNavigationQueueAction)
    }

    fun stop() {
        synchronized(this) { action = null }
    }
}
