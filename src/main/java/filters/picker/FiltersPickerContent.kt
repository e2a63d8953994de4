package filters.picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.dispatch.SwitchLambda
import app.filters.picker.FiltersPickerFilterUiState
import app.navigation4.ItemsWithEmptyState
import core.list.AdapterItemWrapper
import theme.LocalAppColors

/** The fragment itself, as the owner its view model is kept in. */
internal fun Fragment.fragmentProvider(): Fragment = this

/**
 * The sheet's content: its header title over the filters; a filter click goes to the view model
 * (SwitchLambda 25: the picked filter is published, then the sheet's action runs).
 */
@Composable
internal fun FiltersPickerBottomSheet.ContentWrapper() {
    val header by viewModel.headerState.collectAsState()
    val state by viewModel.screenState.collectAsState()
    val filters = (state as? ItemsWithEmptyState)?.items.orEmpty()
        .mapNotNull { (it as? AdapterItemWrapper)?.data as? FiltersPickerFilterUiState }
    Column(Modifier.fillMaxWidth()) {
        (header as? FiltersPickerHeaderState)?.let {
            Text(it.headerUiState.title, Modifier.padding(16.dp), color = LocalAppColors.current.textPrimary)
        }
        LazyColumn {
            items(filters) { item ->
                Text(
                    item.filter.name,
                    Modifier.fillMaxWidth().clickable { SwitchLambda(25, viewModel)(item.filter) }.padding(16.dp),
                    color = if (item.isSelected) LocalAppColors.current.textPrimary else LocalAppColors.current.textSecondary,
                )
            }
        }
    }
}
