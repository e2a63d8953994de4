/*
 * Draws the deposit reminder as a full-width panel: a title, a description, and a right-aligned
 * pair of text buttons with close before deposit. The three callbacks are its only outputs: shown
 * is reported from an effect, and each button hands on its tap unchanged.
 */
package app.util3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.resources.string
import theme.LocalAppColors

/**
 * The deposit reminder's content: its title and text, and the close and deposit actions.
 * reminderShown is told once, when the content first shows.
 */
@Composable
fun ReminderBannerContent(reminderShown: () -> Unit, reminderAccept: () -> Unit, reminderClosed: () -> Unit) {
    // Keyed on Unit, so the effect runs once each time the content enters composition, not on
    // recomposition; leaving and coming back reports shown again.
    LaunchedEffect(Unit) { reminderShown() }
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxWidth().background(colors.surfaceColor).padding(16.dp)) {
        Text(string("deposit_reminder_title"), color = colors.headingText)
        Text(string("deposit_reminder_description"), color = colors.bodyText, modifier = Modifier.padding(top = 8.dp))
        // Arrangement.End pushes both actions to the right edge, with deposit last.
        Row(Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.End) {
            // Clickable comes before padding, so the 8dp padding is part of the tap area.
            Text(string("deposit_reminder_close"), Modifier.clickable(onClick = reminderClosed).padding(8.dp))
            Text(string("deposit_reminder_deposit"), Modifier.clickable(onClick = reminderAccept).padding(8.dp))
        }
    }
}
