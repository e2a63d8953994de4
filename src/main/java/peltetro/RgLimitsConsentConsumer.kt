package peltetro

import io.reactivex.rxjava3.functions.Consumer
import logging.Logger

/** A failed consent save (ClickHandler kind 27): logged; the prompt stays open for another try. */
class RgLimitsConsentConsumer(
    private val presenter: RgLimitsConsentPresenter,
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        Logger.tree.e(error)
    }
}
