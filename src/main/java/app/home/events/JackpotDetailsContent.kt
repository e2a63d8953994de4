package app.home.events

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.runtime.Composable

/**
 * The home screen's content in [listState]'s list: one row per loaded section, in the loader's
 * order; nothing while loading, and the error's text when loading failed.
 */
@Composable
internal fun JackpotDetailsContent(listState: LazyListState, uiState: HomeUiState) {
    LazyColumn(state = listState, modifier = Modifier.fillMaxSize().testTag("homeSections")) {
        when (val content = uiState.content) {
            is Sections -> items(content.sectionsUiState) { section -> BasicText(section.toString()) }
            is Error -> item { BasicText(content.error.toString()) }
            else -> Unit
        }
    }
}
