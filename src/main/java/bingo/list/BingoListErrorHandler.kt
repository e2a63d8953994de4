/*
 * Serves the bingo list stream twice: as its error consumer and as the five-argument function that
 * turns the stream inputs into a BingoInput.
 */
package bingo.list

import casino.CasinoUser
import casino.GameDetailsParams
import bingodata.BingoData
import bingoui.BingoInput
import com.norrivia.casino.feature.bingo.list.model.BingoGameFilterType
import timber.log.Timber

class BingoListErrorHandler(private val viewModel: BingoListViewModel) : io.reactivex.rxjava3.functions.Consumer<Throwable>, io.reactivex.rxjava3.functions.Function5<BingoGameFilterType, BingoData, GameDetailsParams, CasinoUser, Long, BingoInput> {

    /**
     * Logs the error, clears loading, then shows the mapper's error state as the empty screen.
     */
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
        (viewModel.view as BingoListFragment).setLoading(false)
        val fragment = viewModel.view as BingoListFragment
        val errorState = viewModel.mapper.errorState(throwable)
        fragment.showEmptyScreen(errorState)
    }

    /**
     * Only the filter, the data's games, and the config's currency and separator are used; user
     * and time are ignored, so their emissions just rebuild the same kind of input.
     */
    override fun apply(filter: BingoGameFilterType, data: BingoData, config: GameDetailsParams, user: CasinoUser, time: Long): BingoInput {
        return BingoInput(
            filter,
            data.games,
            config.currency,
            config.separator
        )
    }
}
