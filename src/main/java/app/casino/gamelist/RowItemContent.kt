/*
 * Draws one jackpot widget in the section's row. The item at index is read as a
 * JackpotWidgetUiState and shown with the section id and title. Taps go through a GameDataMapper
 * with kind 0, which turns game data into a JackpotWidgetEvent. The CTA goes through a
 * HeaderActions built with 3, and both handlers are remembered on onItemClick.
 */
package app.casino.gamelist

import android.content.res.Configuration
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.callbacks.HeaderActions
import app.ui4.UiHelpers
import prisatia.JackpotWidgetUiState
import prisatia.PrisatiaContent

class RowItemContent(
    private val list: List<*>,
    private val section: PrisatiaContent,
    private val onItemClick: (Any?) -> Unit,
    private val isWideList: Boolean,
    private val configuration: Configuration,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val item =
            list[index] as JackpotWidgetUiState

        val uiState =
            section.prisatiaUiState

        val sectionId =
            uiState.sectionId

        val onClick =
            remember(onItemClick) {
                GameDataMapper(
                    0,
                    onItemClick,
                )
            }

        val onCta =
            remember(onItemClick) {
                HeaderActions(
                    3,
                    onItemClick,
                )
            }

        // In a wide list each card has a fixed width of 300dp. Otherwise the card spans the screen
        // minus 24dp, so a 360dp screen gives 336dp.
        val modifier =
            if (isWideList) {
                Modifier.width(
                    300.dp,
                )
            } else {
                Modifier.width(
                    (configuration.screenWidthDp - 24).dp,
                )
            }

        UiHelpers.JackpotSection(
            sectionId,
            uiState.sectionTitle,
            item,
            onClick,
            onCta,
            modifier,
        )
    }
}
