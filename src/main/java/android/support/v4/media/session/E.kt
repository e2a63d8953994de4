package android.support.v4.media.session

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import theme.LocalAppColors
import typography.LocalAppTypography

/** The label style for a row that is [enabled] or not and [selected] or not: the body style in the matching colour. */
@Composable
fun E(enabled: Boolean, selected: Boolean): TextStyle {
    val colors = LocalAppColors.current
    val color = when {
        selected && enabled -> colors.tabSelectedEnabled
        selected -> colors.tabSelected
        enabled -> colors.tabUnselectedEnabled
        else -> colors.tabUnselected
    }
    return LocalAppTypography.current.styles.body.copy(color = color)
}
