/*
 * Draws a promotion as a rounded card: a 144dp header showing the item's image with an overlay
 * above it, then a padded column of title, description and caller-supplied content. Colors and
 * text styles are read from composition locals, so the card follows whichever theme provides them.
 */
package solrolio

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.LocalAppColors
import decor.CardHeaderOverlay
import promotions.PromotionUiState
import typography.LocalAppTypography

/**
 * The caller's modifier comes first, before full width and the rounded background, so any padding
 * it sets lies outside the card's background. The same textAlign applies to both title and
 * description.
 */
@Composable
fun MessageItemContent(
    modifier: Modifier,
    item: PromotionUiState,
    textAlign: TextAlign,
    trailingContent: @Composable () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = LocalAppColors.current.cardBackground,
                shape = RoundedCornerShape(20.dp),
            )
    ) {
        // Header with the image anchored to its bottom edge
        Box(
            modifier = Modifier
                .height(144.dp)
                .fillMaxWidth()
                .background(
                    color = LocalAppColors.current.cardHeaderBackground,
                    shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
                )
        ) {
            // At 128dp inside the 144dp header, the image leaves a 16dp strip of header background
            // above it.
            Image(
                painter = painterResource(item.imageRes),
                contentDescription = "",
                modifier = Modifier
                    .height(128.dp)
                    .align(Alignment.BottomCenter),
            )

            // Declared after the image inside the Box, so it is drawn on top of the image.
            CardHeaderOverlay(32.dp)
        }

        Column(
            modifier = Modifier.padding(
                start = 24.dp,
                top = 36.dp,
                end = 24.dp,
                bottom = 24.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(
                text = item.title,
                color = LocalAppColors.current.textPrimary,
                textAlign = textAlign,
                style = LocalAppTypography.current.heading.bold,
            )

            Text(
                text = item.description,
                color = LocalAppColors.current.textSecondary,
                textAlign = textAlign,
                style = LocalAppTypography.current.text.regular,
            )

            // Placed last, it gets the same 16dp gap below the description as the one between
            // title and description.
            trailingContent()
        }
    }
}
