package app.navigation.queue

import activitydialog.ActivityDialogInteractor
import activitydialog.ActivityDialogUiHandler
import com.norrivia.core.navigation.ScreenType

/**
 * Screens asked for while no navigation presenter is resumed wait here; the resumed presenter
 * takes them in order once it starts the queue, and later ones as they come, with the dialogs
 * [dialogs] calls for while it is started.
 */
class NavigationQueue(private val dialogs: Lazy<ActivityDialogInteractor>) : ActivityDialogUiHandler {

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
        @Suppress("UNCHECKED_CAST")
        dialogs.value.start { addToNavigationQueueAction(it as Pair<ScreenType, Any?>) }
    }

    fun stop() {
        synchronized(this) { action = null }
        dialogs.value.stop()
    }
}
