/*
 * Draws the content of a withdrawal-cancel confirmation: a rounded surface with a centred title
 * and description over two equal-width buttons. "Yes" calls onConfirm and "No" calls onDismiss.
 * The function only lays out content and reports clicks; showing and hiding the dialog is left to
 * the caller through those callbacks. Sizes, colours and text styles come from the
 * LocalDimensions, LocalColors and LocalTypography composition locals.
 */
package transactions2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.norrivia.ds.component.buttontext.DsButtonTextSizeType
import com.norrivia.ds.component.buttontext.DsButtonTextVariantType
import com.norrivia.ds.component.buttontext.DsButtonContent
import app.ui.button.ButtonTextUiState
import java.util.Locale
import app.compose.resources.annotatedString
import app.compose.resources.string

@Composable
fun CancelWithdrawalDialog(onConfirm: () -> Unit, onDismiss: () -> Unit, ) {
    Surface(
        shape = RoundedCornerShape(LocalDimensions.current.cornerRadius),
        color = LocalColors.current.dialogBackground
    ) {
        // paddingLarge serves both as the inner padding and as the gap between the title,
        // description and button row.
        Column(
            modifier = Modifier.padding(LocalDimensions.current.paddingLarge),
            verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.paddingLarge)
        ) {
            Text(
                text = annotatedString("label_transaction_dialog_cancel_withdrawal_title"),
                modifier = Modifier.fillMaxWidth(),
                color = LocalColors.current.textPrimary,
                textAlign = TextAlign.Center,
                style = LocalTypography.current.bold.large
            )
            Text(
                text = annotatedString("label_transaction_dialog_cancel_withdrawal_description"),
                modifier = Modifier.fillMaxWidth(),
                color = LocalColors.current.textSecondary,
                textAlign = TextAlign.Center,
                style = LocalTypography.current.regular.medium
            )
            // The top padding adds to the column's spacedBy gap, so the buttons sit two
            // paddingLarge steps below the description; with a 16dp paddingLarge that is 32dp.
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = LocalDimensions.current.paddingLarge)
            ) {
                // weight(1f) on both buttons splits the row width evenly. Uppercasing with
                // Locale.ROOT keeps the label the same on every device locale; for example, a
                // Turkish locale would otherwise turn "i" into a dotted capital. Confirming uses
                // the SECONDARY variant, so the PRIMARY emphasis falls on "No".
                DsButtonContent(
                        label = ButtonTextUiState(
                            label = string(
                                "label_popup_yes"
                            ).uppercase(Locale.ROOT)
                        ),
                        modifier = Modifier.weight(1f),
                        onClick = onConfirm,
                        variant = DsButtonTextVariantType.SECONDARY,
                        size = DsButtonTextSizeType.MEDIUM,

                )
                // Dismissing only calls onDismiss; no state is changed here.
                DsButtonContent(
                        label = ButtonTextUiState(
                            label = string(
                                "label_popup_no"
                            ).uppercase(Locale.ROOT)
                        ),
                        modifier = Modifier.weight(1f),
                        onClick = onDismiss,
                        variant = DsButtonTextVariantType.PRIMARY,
                        size = DsButtonTextSizeType.MEDIUM,

                )
            }
        }
    }

}
