package deposit

import io.reactivex.rxjava3.functions.Consumer

/**
 * The Pix deposit's error step on the config read ([kind] 4): the failure goes through the
 * presenter's error handling, as the online deposit's does.
 */
class ConfigSelector(
    @JvmField val presenter: DepositPresenter,
    @JvmField val kind: Int,
) : Consumer<Any> {
    override fun accept(error: Any) {
        DepositPresenter.resolveException(presenter, error as Throwable)
    }
}
