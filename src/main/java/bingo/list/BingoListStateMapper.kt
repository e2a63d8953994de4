/*
 * Turns each BingoInput into a BingoListWrapper that pairs the adapter-ready list state with the
 * mapped bingo UI state; its config consumer accepts values without acting on them.
 */
package bingo.list

import casino.GameDetailsParams
import bingoui.BingoInput
import base.list.BaseListUiState
import app.bingo.format.BingoGameListMapper

class BingoListStateMapper(private val viewModel: BingoListViewModel) : io.reactivex.rxjava3.functions.Consumer<GameDetailsParams>, io.reactivex.rxjava3.functions.Function<BingoInput, BingoListWrapper> {

    override fun accept(config: GameDetailsParams) {
        // Config updates only pass through the stream; nothing is stored here.
    }

    override fun apply(input: BingoInput): BingoListWrapper {
        val mapper = viewModel.mapper
        val uiState = mapper.mapToUiState(input)
        val listItems = BingoGameListMapper.buildAdapterItems(uiState)
        val techIssueState = mapper.techIssueState()
        // Example: zero built items gives the tech-issue state as the empty state, while three
        // items give null, so no empty screen is shown.
        val emptyState = if (listItems.isNotEmpty()) null else techIssueState
        return BingoListWrapper(BaseListUiState(listItems, emptyState), uiState)
    }
}
