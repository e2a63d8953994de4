package app.details

import app.logging.Logs
import io.reactivex.rxjava3.functions.Consumer

/** The details screen's refresh failures, by [kind]. 7: logged; the screen keeps its state. */
class DetailsErrorConsumer(
    private val presenter: DetailsPresenter,
    private val kind: Int,
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        when (kind) {
            7 -> Logs.tree.error(error)
            else -> throw IllegalArgumentException("DetailsErrorConsumer kind $kind")
        }
    }
}
