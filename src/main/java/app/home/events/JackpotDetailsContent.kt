package app.home.events

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.sectionui.BingoState
import app.sectionui.GenericState
import app.sectionui.JackpotState
import app.sectionui.RecentWinnersState
import app.ui.util.AppUiUtils
import app.ui4.UiHelpers
import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import section.SectionHeaderUiState

/**
 * The home screen's content in [listState]'s list: each loaded section, in the loader's order, as its header
 * (AppUiUtils.sectionHeaderItem; its show-all is a [SectionHeaderClick]) and, for a games section, its games'
 * row (AppUiUtils.HorizontalItemsRow; a tapped game is a [GameClick]), both handed to [onAction]; nothing while
 * loading, and the error's title and description when loading failed.
 */
@Composable
internal fun JackpotDetailsContent(listState: LazyListState, uiState: HomeUiState, onAction: (SectionsState) -> Unit) {
    LazyColumn(state = listState, modifier = Modifier.fillMaxSize().testTag("homeSections")) {
        when (val content = uiState.content) {
            is Sections -> content.sectionsUiState.forEachIndexed { row, section ->
                val header = when (section) {
                    is GenericState -> section.headerUiState
                    is BingoState -> section.headerUiState
                    is JackpotState -> section.headerUiState
                    is RecentWinnersState -> section.headerUiState
                    else -> null
                }
                if (header != null) {
                    with(AppUiUtils) { sectionHeaderItem(header, row) { onAction(headerClick(header, row)) } }
                }
                if (section is GenericState) {
                    val onGame: (Any?) -> Unit = { onAction(it as SectionsState) }
                    item { AppUiUtils.HorizontalItemsRow(row, 0, header!!.id, header.title, section.itemsUiState, onGame, currentComposer) }
                }
            }
            is Error -> item { UiHelpers.ErrorContent(content.error) }
            else -> Unit
        }
    }
}

/** A header's show-all tap at 0-based [row], with the section's id, title and 1-based row. */
private fun headerClick(header: SectionHeaderUiState, row: Int) = SectionHeaderClick(
    header.type,
    CasinoAnalyticsData(sectionId = header.id, sectionName = header.title, sectionRow = row + 1),
)
