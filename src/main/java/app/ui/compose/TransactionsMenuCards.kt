/*
 * Lays out the transactions menu as a column of rows, one per entry in uiState.menus, in list
 * order. The theme's spacing value is used three ways: as padding around the column, as the gap
 * between rows, and as the gap between each icon and its title. Nothing here is clickable, and an
 * empty menus list gives only the padded, empty column.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import theme.LocalAppColors
import theme.LocalAppDimens
import typography.LocalAppTypography
import transactionsmenu.UserTransactionsMenuUiState

/**
 * The transactions menu's cards: one row per menu entry, its icon before its title, with the
 * theme's spacing around and between them.
 */
@Composable
fun renderCardContainer(uiState: UserTransactionsMenuUiState, modifier: Modifier = Modifier) {
    val spacing = LocalAppDimens.current.spacing
    Column(
        modifier = modifier.padding(spacing),
        verticalArrangement = Arrangement.spacedBy(spacing),
    ) {
        uiState.menus.forEach { menu ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(spacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The content description is null, so accessibility services read only the title
                // beside the icon. The icon is tinted with the theme's icon tint rather than drawn
                // in the drawable's own colours.
                Icon(painterResource(menu.icon), null, tint = LocalAppColors.current.iconTint)
                Text(text = menu.title, color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.body.body)
            }
        }
    }
}
