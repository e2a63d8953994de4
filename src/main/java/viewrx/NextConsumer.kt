package viewrx

import app.navigation4.NavigationHandler
import io.reactivex.rxjava3.functions.Consumer

/** Clears the screen's loading once the work hands a result. */
class NextConsumer(private val view: NavigationHandler, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        view.setLoading(false)
    }
}
