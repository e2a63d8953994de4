/*
 * Draws a non-clickable button body from a ButtonUiState. The variant picks a background and a
 * content colour, the size picks a minimum height and text size, and the background type adds a
 * shadow only for ELEVATION. Loading swaps the icon and label for "...", and a disabled state dims
 * the whole row to half opacity.
 */
package com.norrivia.ds.component.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ButtonUiState

/**
 * The design-system button DsButtonView shows: label and optional leading icon, "..." while
 * loading, dimmed when disabled. The variant picks the colours, the size the height and text size,
 * and ELEVATION draws a shadow under it.
 */
@Composable
fun NorriviaButton(
    uiState: ButtonUiState,
    backgroundType: DsButtonBackgroundType,
    variantType: DsButtonVariantType,
    sizeType: DsButtonSizeType,
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(6.dp)
    // The content colour tints the text and, at 20% alpha, the border; the icon image is not
    // tinted.
    val (background, content) = when (variantType) {
        DsButtonVariantType.PRIMARY -> Color(0xFFE8590C) to Color.White
        DsButtonVariantType.PRIMARY_ALT -> Color(0xFF1C7ED6) to Color.White
        DsButtonVariantType.SECONDARY -> Color.White to Color(0xFF212529)
        DsButtonVariantType.TERTIARY -> Color.Transparent to Color(0xFF1C7ED6)
    }
    // Height is only a minimum through heightIn, so taller content can grow the row. The icon is
    // half of it, for example 20dp for MEDIUM.
    val (height, textSize) = when (sizeType) {
        DsButtonSizeType.SMALL -> 32.dp to 12.sp
        DsButtonSizeType.MEDIUM -> 40.dp to 14.sp
        DsButtonSizeType.LARGE -> 48.dp to 16.sp
    }
    // The shadow is applied before the background so it follows the same rounded shape; other
    // background types get none.
    val base = if (backgroundType == DsButtonBackgroundType.ELEVATION) modifier.shadow(2.dp, shape) else modifier
    // Background and border come before the horizontal padding, so they span the full width. Alpha
    // sits after them, so the dimming covers background, border and content alike.
    Row(
        modifier = base
            .heightIn(min = height)
            .background(background, shape)
            .border(1.dp, content.copy(alpha = 0.2f), shape)
            .alpha(if (uiState.isEnabled) 1f else 0.5f)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The loading text keeps the label's colour and size, so the button looks the same apart
        // from its content.
        if (uiState.isLoading) {
            BasicText("...", style = TextStyle(color = content, fontSize = textSize))
        } else {
            // A null iconId leaves just the label. The icon has no content description, so only
            // the label describes the button.
            uiState.iconId?.let { Image(painterResource(it), null, Modifier.size(height / 2)) }
            BasicText(uiState.text, style = TextStyle(color = content, fontSize = textSize))
        }
    }
}
