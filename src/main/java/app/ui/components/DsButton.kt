/*
 * Draws a design-system button as a Box with centred text, styled by variant and size. PRIMARY and
 * PRIMARY_ALT are filled with the theme's primary colour and have white text. Every other variant
 * gets a 1 dp primary outline and primary-coloured text. The size sets only the vertical padding,
 * and the button is clickable only while model.isEnabled is true.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.norrivia.ds.component.button.DsButtonSizeType
import com.norrivia.ds.component.button.DsButtonVariantType
import theme.LocalAppColors
import typography.LocalAppTypography

/**
 * The design-system button: filled for primary variants, outlined otherwise, padded by size.
 */
@Composable
fun DsButton(
    model: ButtonUiModel,
    modifier: Modifier = Modifier,
    variantType: DsButtonVariantType = DsButtonVariantType.PRIMARY,
    sizeType: DsButtonSizeType = DsButtonSizeType.MEDIUM,
    onClick: () -> Unit,
) {
    val colors = LocalAppColors.current
    val shape = RoundedCornerShape(8.dp)
    val filled = variantType == DsButtonVariantType.PRIMARY || variantType == DsButtonVariantType.PRIMARY_ALT
    // SMALL gives 6 dp above and below and MEDIUM gives 10 dp. Any other size falls to 14 dp, so a
    // newly added size type gets 14 dp until it is listed here.
    val vertical = when (sizeType) {
        DsButtonSizeType.SMALL -> 6.dp
        DsButtonSizeType.MEDIUM -> 10.dp
        else -> 14.dp
    }
    // The caller's modifier comes first, so its size or outer padding wraps outside the fill or
    // border. The fill and the border use the same 8 dp rounded shape.
    val base = if (filled) modifier.background(colors.primary(), shape) else modifier.border(1.dp, colors.primary(), shape)
    // clickable is applied before padding, so the whole padded area responds to taps, not only the
    // text. When the button is disabled, taps are ignored but the colours stay the same.
    Box(
        base
            .clickable(enabled = model.isEnabled, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = vertical),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = model.text,
            color = if (filled) Color.White else colors.primary(),
            style = LocalAppTypography.current.primary.button,
        )
    }
}
