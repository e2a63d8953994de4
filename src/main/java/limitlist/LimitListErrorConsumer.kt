package limitlist

import app.snackbar3.SnackbarInfo
import io.reactivex.rxjava3.functions.Consumer
import logging.Log2
import user.limits.LimitListViewModel
import user.limits.UserAccountListFragment

/**
 * A failed limit cancellation on the limit list: as on the set-a-limit screen (DalvaNixHandler),
 * the error's message shows in a snackbar and the error is logged.
 */
internal class LimitListErrorConsumer(
    private val viewModel: LimitListViewModel,
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        (viewModel.view() as UserAccountListFragment).showSnackbar(SnackbarInfo(0, t.message, null, null))
        Log2.logger.error(t)
    }
}
