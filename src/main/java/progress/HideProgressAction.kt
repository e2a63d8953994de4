package progress

import app.navigation4.NavigationHandler
import io.reactivex.rxjava3.functions.Consumer

/** Hides the screen's progress once the save succeeded (kind 1). [view] is the screen, a [NavigationHandler]. */
class HideProgressAction(
    private val view: Any,
    private val kind: Int,
) : Consumer<Any> {

    override fun accept(value: Any) {
        (view as NavigationHandler).setLoading(false)
    }
}
