/*
 * Two-step finish of the exclusion flow: mode 0 refreshes the user and, through doFinally, runs a
 * mode 1 instance that ends loading and closes the screen.
 */
package app.exclusion

import app.consent.UserRepository
import app.rx.Action
import app.rx.schedulers.UiScheduler
import app.sheets.closeAll
import com.norrivia.games.ui.main.MainActivity

class ExclusionFinishAction(
    private val presenter: ExclusionPresenter,
    private val mode: Int,
) : Action {

    override fun run() {
        when (mode) {
            // Refreshes the user and closes the screen once the request ends
            0 -> {
                val request = (presenter.userManager as UserRepository).refreshUser()
                    .observeOn(UiScheduler.main())
                    .doFinally(ExclusionFinishAction(presenter, 1))
                presenter.execute(request)
            }
            else -> {
                presenter.setLoading(false)
                with(presenter.view as ExclusionFragment) {
                    requireNavigationProvider()
                    // A null activity, or one that is not MainActivity, gives no sheet stack and
                    // falls through to finish.
                    val sheetStack = (activity as? MainActivity)?.sheetStack
                    if (sheetStack != null) {
                        sheetStack.closeAll(true)
                        return
                    }
                    activity?.finish()
                }
            }
        }
    }
}
