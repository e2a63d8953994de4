/*
 * Draws a tab's label as BasicText in the theme's primary text colour.
 */
package app.tabs

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.ui.tabs.DsTabUiState
import theme.LocalAppColors

/**
 * A tab's label; the selected tab's label is bold.
 */
@Composable
fun TabContent(tab: DsTabUiState, selected: Boolean) {
    // Only colour and weight are set; everything else comes from TextStyle defaults.
    BasicText(
        text = tab.label,
        style = TextStyle(LocalAppColors.current.textPrimary, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal),
    )
}
