package button

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.norrivia.ds.component.buttontext.DsButtonTextVariantType
import theme.LocalAppColors

/**
 * The design system's text button: [text] in the variant's colour (primary for PRIMARY and
 * PRIMARY_ALT, the text colour otherwise); a tap calls [onClick] unless it is loading.
 */
@Composable
fun DsButtonText(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    variantType: DsButtonTextVariantType = DsButtonTextVariantType.PRIMARY,
    isLoading: Boolean = false,
) {
    val colors = LocalAppColors.current
    val color = when (variantType) {
        DsButtonTextVariantType.PRIMARY, DsButtonTextVariantType.PRIMARY_ALT -> colors.primary()
        else -> colors.textPrimary()
    }
    Text(
        text = text,
        modifier = modifier.clickable(enabled = !isLoading, onClick = onClick),
        color = color,
        fontWeight = FontWeight.Bold,
    )
}
