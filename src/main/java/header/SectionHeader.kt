package header

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.norrivia.casino.feature.common.list.model.SectionHeaderType
import theme.LocalAppColors
import typography.LocalAppTypography

/** A list section's header: its type, its title and the label of its action (none: no action). */
data class SectionHeaderUiModel(
    val type: SectionHeaderType,
    val title: String,
    val action: String?,
)

/** A section header's title, on one line. */
@Composable
fun SectionTitle(title: String, modifier: Modifier = Modifier) {
    Text(
        text = title,
        modifier = modifier,
        color = LocalAppColors.current.textPrimary(),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = LocalAppTypography.current.heading.title,
    )
}
