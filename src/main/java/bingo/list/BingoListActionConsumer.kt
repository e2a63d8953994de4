/*
 * Routes values from two Rx streams into the view model: type 0 stores the emitted CasinoUser, and
 * any other type renders an emitted list wrapper.
 */
package bingo.list

import casino.CasinoUser
import app.navigation4.NavigationHandler

class BingoListActionConsumer(private val viewModel: BingoListViewModel, private val type: Int) : io.reactivex.rxjava3.functions.Consumer<Any> {

    override fun accept(value: Any) {
        when (type) {
            0 -> {
                viewModel.lastConfig = value as CasinoUser
            }
            else -> {
                // Stops the loading indicator before rendering, so the spinner clears on every
                // successful emission.
                val wrapper = value as BingoListWrapper
                (viewModel.view as BingoListFragment).setLoading(false)
                (viewModel.view as NavigationHandler).render(wrapper.uiState, null)
            }
        }
    }
}
