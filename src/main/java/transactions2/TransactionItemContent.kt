/*
 * Lays out one transaction row: a column with the date and the name (or a cancelled label), then
 * the cost, the currency and, if allowed, a cancel button. The colors argument tints the name,
 * cost and currency; the date keeps the secondary text colour.
 */
package transactions2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.button.ButtonTextUiState
import com.norrivia.ds.component.buttontext.DsButtonContent
import transactions.uistate.UserTransactionUiState
import app.compose.resources.string

@Composable
fun TransactionItemContent(colors: Color, onHistoryClick: () -> Unit, item: UserTransactionUiState) {
    Row(
        modifier = Modifier.padding(
            horizontal = LocalDimensions.current.paddingLarge,
            vertical = LocalDimensions.current.paddingMedium
        ),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        // weight(1f) gives this column all leftover width, pushing the cost, currency and button
        // to the end of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = item.date,
                color = LocalColors.current.textSecondary,
                style = LocalTypography.current.regular.small
            )
            // When alreadyCancelled is set, the cancelled label replaces the transaction name.
            Text(
                text = if (item.alreadyCancelled) string("label_transaction_withdraw_canceled") else item.name,
                color = colors,
                style = LocalTypography.current.regular.small
            )
        }
        // Cost and currency are separate texts; the row's Bottom alignment lines them up with the
        // last line of the column.
        Text(text = item.cost, color = colors, style = LocalTypography.current.bold.medium)
        Text(text = item.currency, color = colors, style = LocalTypography.current.regular.small)

        // The button appears only when canCancel is true. onHistoryClick takes no arguments, so
        // the caller must already bind it to this item.
        if (item.canCancel) DsButtonContent(
            label = ButtonTextUiState(
                label = string("label_transaction_history_cancel")
            ),
            onClick = onHistoryClick
        )
    }
}
