package app.ui.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.casino.GameSearchScreenUiState
import app.ui.compose.SharedUiHelpers
import search.SearchInputUpdate
import search3.SearchInputUiState

/** The games search screen's top bar: the search bar. */
@Composable
fun GameSearchTopBar(
    screenUiState: GameSearchScreenUiState,
    interactionSource: MutableInteractionSource,
    searchInput: String,
    onAction: (Any?) -> Unit,
) {
    SharedUiHelpers.renderSearchBar(screenUiState.searchBar, interactionSource, searchInput, onAction)
}

/**
 * The games search screen's body: the results label and grid, or the state block when there are no
 * results. While the field has focus and no query is typed, nothing else is shown.
 */
@Composable
fun GameSearchContent(
    modifier: Modifier,
    screenUiState: GameSearchScreenUiState,
    onAction: (Any?) -> Unit,
    isFocused: State<Boolean>,
    padding: PaddingValues,
) {
    Column(modifier.padding(padding)) {
        val label = screenUiState.resultsLabel
        if (label != null) SharedUiHelpers.renderSearchResultsLabel(label)
        val results = screenUiState.results
        val stateBlock = screenUiState.stateBlock
        when {
            results != null -> SharedUiHelpers.renderActions(results, onAction)
            stateBlock != null && !isFocused.value -> SharedUiHelpers.renderStateBlock(stateBlock)
        }
    }
}

/**
 * Around the search field: the hint while it is empty, and a clear button once text is typed.
 */
@Composable
fun SearchFieldDecoration(
    value: String,
    interactionSource: MutableInteractionSource,
    inputState: SearchInputUiState,
    onAction: (Any?) -> Unit,
    innerTextField: @Composable () -> Unit,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.weight(1f)) {
            if (value.isEmpty()) SharedUiHelpers.renderPlaceholder(inputState.hint)
            innerTextField()
        }
        if (value.isNotEmpty()) {
            Image(
                painterResource(inputState.clearSearchIconResId),
                null,
                Modifier
                    .testTag("search_clear_button")
                    .clickable(interactionSource = interactionSource, indication = null) { onAction(SearchInputUpdate("")) },
            )
        }
    }
}
