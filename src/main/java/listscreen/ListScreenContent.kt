package listscreen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import rows.rowText
import content.ListUiState

/** The list screen: one row per item of [state], its text (rows.rowText); a tap on a row sends that item to [onEvent]. */
@Composable
fun ListScreen(state: ListUiState, listState: LazyListState, onEvent: (Any?) -> Unit) {
    LazyColumn(state = listState) {
        items(state.items) { item ->
            rowText(item)?.let { Text(text = it, modifier = Modifier.clickable { onEvent(item) }) }
        }
    }
}
