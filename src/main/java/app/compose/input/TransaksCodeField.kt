/*
 * Draws a labeled single-line input whose text the caller owns. The field shows value and reports
 * each edit to onValueChange, so typing appears only once the caller passes the new text back.
 */
package app.compose.input

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.LocalAppColors
import typography.LocalAppTypography

/**
 * The Transaks code field: [label] over an editable [value], edits handed to [onValueChange], and
 * [note] under it when there is one.
 */
@Composable
fun TransaksCodeField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    note: String? = null,
    modifier: Modifier = Modifier,
) {
    // The modifier sizes the whole column, while the input always fills the column's width.
    Column(modifier) {
        Text(text = label, style = LocalAppTypography.current.labels.small)
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            textStyle = LocalAppTypography.current.body.body,
            singleLine = true,
        )
        // With a null note the column ends at the input, and no empty row is left.
        if (note != null) {
            Text(
                text = note,
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.body.small,
            )
        }
    }
}
