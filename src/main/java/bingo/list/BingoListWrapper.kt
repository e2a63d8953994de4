/*
 * Pairs the list UI state with the mapped bingo UI state for rendering.
 */
package bingo.list

import bingoui.BingoUiState
import base.list.BaseListUiState

data class BingoListWrapper(val uiState: BaseListUiState, val uiStateWrapper: BingoUiState)
