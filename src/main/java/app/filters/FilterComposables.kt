/*
 * Renders one selectable row of a filter picker: a clickable column holds a row with an optional
 * remote flag, the filter name, an optional description and a check icon, followed by a full-width
 * divider. Clicking anywhere in the row hands the filter back through the callback. Selection only
 * changes the colours and the icon, so the caller must pass a new ui state to show a change.
 * showRemoteFlag wraps a classic RemoteFlagView so the flag can sit inside Compose.
 */
package app.filters

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.clickable
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.ui.unit.dp
import com.norrivia.common.view.R
import com.norrivia.common.view.filters.NorriviaFiltersUiState
import com.norrivia.common.view.flag.RemoteFlagUiState
import com.norrivia.common.view.flag.RemoteFlagView
import app.filters.picker.FiltersPickerFilterUiState
import app.theme.colors.LocalColors
import app.theme.typography.LocalTypography

@Composable
fun showFilter(uiState: FiltersPickerFilterUiState, onFilterClicked: (NorriviaFiltersUiState.Filter) -> Unit) {

    Surface(modifier = Modifier) {
        // The click handler passes uiState.filter rather than the picker ui state, so the caller
        // receives the filter model itself.
        Column(
            modifier = Modifier
                .clickable { onFilterClicked(uiState.filter) }
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .testTag("filter"),
        ) {

            Row(
                modifier = Modifier.padding(top = 14.dp, end = 16.dp, bottom = 14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val flagUiState = uiState.filter.flagUiState
                // With a flag, the 16dp flag plus an 8dp gap put the text 24dp in from the row
                // padding; without one, a plain 16dp spacer is used instead.
                if (flagUiState != null) {
                    showRemoteFlag(flagUiState)
                    Spacer(Modifier.width(8.dp))
                } else {
                    Spacer(Modifier.width(16.dp))
                }

                // Weight 1f gives the text column all the width left over after the flag and icon,
                // which keeps the check icon pinned to the end of the row.
                Column(modifier = Modifier.weight(1f)) {
                    val color = if (uiState.isSelected) {
                        LocalColors.current.textSelected()
                    } else {
                        LocalColors.current.textPrimary()
                    }
                    Text(
                        text = uiState.filter.name,
                        modifier = Modifier.fillMaxWidth().testTag("filterName"),
                        color = color,
                        style = LocalTypography.current.medium.body(),
                    )

                    // The 4dp gap and the description text are added only when the filter has a
                    // non-null description, so rows without one stay shorter.
                    uiState.filter.description?.let { description ->

                        Spacer(Modifier.height(4.dp))
                        val color = if (uiState.isSelected) {
                            LocalColors.current.textSelected()
                        } else {
                            LocalColors.current.textPrimary()
                        }
                        Text(
                            text = description,
                            modifier = Modifier.fillMaxWidth().testTag("filterDescription"),
                            color = color,
                            style = LocalTypography.current.regular.caption(),
                        )
                    }
                }

                // Both conditions must hold: a selected filter with showSelectedIcon false shows
                // only the selected text colour, with no check.
                if (uiState.isSelected && uiState.showSelectedIcon) {
                    Icon(
                        painter = painterResource(id = R.drawable.icon_check),
                        contentDescription = "Selected",
                        tint = LocalColors.current.iconSelected(),
                    )
                }
            }

            // The divider sits inside the clickable column, so its area is also part of the row's
            // click target.
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = LocalColors.current.divider(),
            )
        }
    }
}

@Composable
fun showRemoteFlag(state: RemoteFlagUiState) {
    // The factory runs once to create the view and update runs on recomposition, so binding the
    // state in both keeps the flag correct on first display and after the state changes.
    AndroidView(
        factory = { context ->
            RemoteFlagView(context).also {
                it.bindState(state)
            }
        },
        modifier = Modifier
            .size(16.dp)
            .testTag("flag"),
        update = { view ->
            view.bindState(state)
        },
    )
}
