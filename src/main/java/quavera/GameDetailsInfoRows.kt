package quavera

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.belsator.QuaveRaGameDetailsInfo
import theme.LocalAppColors
import typography.LocalAppTypography

/** The info section's value, beside the info label that GameDetailsInfo shows as the title; none without a value. */
@Composable
internal fun GameDetailsInfoRows(info: QuaveRaGameDetailsInfo) {
    val value = info.infoValue ?: return
    Text(
        text = value,
        color = LocalAppColors.current.textPrimary,
        textAlign = TextAlign.End,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = LocalAppTypography.current.primary.caption,
    )
}
