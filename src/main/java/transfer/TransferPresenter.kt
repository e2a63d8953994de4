package transfer

import localization3.TextFormatter

/**
 * A money-transfer presenter as its error consumer (MultiActionHolder) reads it: the error tracker
 * with the screen's name and source, the texts, the transfer state and the view.
 */
interface TransferPresenter {
    val errorTracker: TransferErrorTracker
    val screenName: String
    val screenSource: String?
    val localizer: TransferLocalizer
    val transferState: TransferState

    fun requireView(): Any
}

interface TransferLocalizer {
    val strings: TextFormatter
}

fun interface TransferErrorTracker {
    fun track(screenName: String, screenSource: String?, action: TransferErrorAction)
}

fun interface TransferState {
    fun update(update: TransferStateUpdate)
}

/** A transfer error to track: [action] 0 or 1, as the consumer sends them. */
class TransferErrorAction(
    @JvmField val presenter: TransferPresenter,
    @JvmField val error: Throwable,
    @JvmField val action: Int,
)

/** A transfer state change of the given [kind]. */
class TransferStateUpdate(@JvmField val kind: Int)
