package provider

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The tints of the recent-winners vote icon: voted (selected) and not voted. */
class VoteIconTints(
    val selectedIconColor: Color = Color(0xFF1565C0),
    val unselectedIconColor: Color = Color(0xFF8A8A8A),
)

/** The vote icon's tints as the recent-winners carousel reads them (the defaults until a screen provides its own). */
val LocalTypography: ProvidableCompositionLocal<VoteIconTints> = staticCompositionLocalOf { VoteIconTints() }
