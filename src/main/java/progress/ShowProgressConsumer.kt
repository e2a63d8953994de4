package progress

import app.navigation4.NavigationHandler
import io.reactivex.rxjava3.functions.Consumer

/** Shows the screen's progress when the save is subscribed (kind 1). [view] is the screen, a [NavigationHandler]. */
class ShowProgressConsumer(
    private val view: Any,
    private val kind: Int,
) : Consumer<Any> {

    override fun accept(value: Any) {
        (view as NavigationHandler).setLoading(true)
    }
}
