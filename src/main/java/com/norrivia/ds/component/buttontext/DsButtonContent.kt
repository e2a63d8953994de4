/*
 * Draws a text-only button. The variant picks one theme colour that tints the label and both
 * icons, the size picks the typography and icon size, and the whole row is the tap target. Either
 * icon is skipped when its resource is null.
 */
package com.norrivia.ds.component.buttontext

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.button.DsButtonTextUiState
import theme.LocalAppColors
import typography.LocalAppTypography

/**
 * The design system's text button: [label]'s text between its optional leading and trailing icons,
 * tinted by [variant] and sized by [size]; a tap calls [onClick].
 */
@Composable
fun DsButtonContent(
    label: DsButtonTextUiState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    variant: DsButtonTextVariantType = DsButtonTextVariantType.PRIMARY,
    size: DsButtonTextSizeType = DsButtonTextSizeType.MEDIUM,
) {
    val colors = LocalAppColors.current
    // Each variant maps to exactly one theme colour, used by every child of the row.
    val color = when (variant) {
        DsButtonTextVariantType.PRIMARY -> colors.primary()
        DsButtonTextVariantType.PRIMARY_ALT -> colors.accent()
        DsButtonTextVariantType.SECONDARY -> colors.textPrimary
        DsButtonTextVariantType.TERTIARY -> colors.textSecondary
    }
    val styles = LocalAppTypography.current.labels
    // Only SMALL differs; every other size gets labelLarge text and 20dp icons.
    val style = if (size == DsButtonTextSizeType.SMALL) styles.small else styles.labelLarge
    val iconSize = if (size == DsButtonTextSizeType.SMALL) 16.dp else 20.dp
    // clickable comes before the padding, so the 8dp vertical padding is part of the tap area.
    Row(
        modifier = modifier.clickable(onClick = onClick).padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // spacedBy puts its 4dp gap only between children that are present, so a missing icon
        // leaves no empty gap.
        label.leadingIconRes?.let { Icon(painterResource(it), null, Modifier.size(iconSize), tint = color) }
        Text(text = label.label, color = color, style = style)
        label.trailingIconRes?.let { Icon(painterResource(it), null, Modifier.size(iconSize), tint = color) }
    }
}
