/*
 * Lays out a full-width, 56 dp high row with 4 dp side padding and its children centred
 * vertically. The arrow tint, title colour and title style are read from the theme's composition
 * locals, not passed in, so the bar follows whatever AppTheme provides at the call site.
 */
package app.support

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.LocalAppColors
import typography.LocalAppTypography

/** A screen's top bar: a back button that calls [onBack], then the screen's [title]. */
@Composable
fun TopBar(title: String, onBack: () -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier is applied first, so its own size or padding chains before the fixed
    // width, height and padding added here.
    Row(
        modifier = modifier.fillMaxWidth().height(56.dp).padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBack) {
            // The AutoMirrored arrow flips in right-to-left layouts.
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = LocalAppColors.current.iconTint)
        }
        Text(text = title, color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.heading.title)
    }
}
