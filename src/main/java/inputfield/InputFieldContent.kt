/*
 * Draws an input field's decoration around the inner text field passed in as the first argument: a
 * label when one is set, a bordered box whose colour follows the enabled and focused flags, and a
 * message when one is set. The body is built as a composable lambda and run by invoking it with
 * the composer as a (Composer, Int) function.
 */
package inputfield

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.LocalAppColors

/**
 * The decoration of an input field (g_2's input field): its label above, the inner text field in a frame that is
 * marked while focused and dimmed while disabled, and its message below.
 */
class InputFieldContent(
    private val uiState: InputFieldUiState,
    private val isEnabled: Boolean,
    private val isFocused: Boolean,
    private val onValueChange: Function1<*, *>,
) : Function3<Any?, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(innerTextField: Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            val colors = LocalAppColors.current
            Column {
                uiState.label?.let { Text(text = it, color = colors.textSecondary) }
                // Disabled is checked first, so a disabled field that still has focus gets
                // dividerLow, not primary.
                val frameColor = when {
                    !isEnabled -> colors.dividerLow
                    isFocused -> colors.primary()
                    else -> colors.dividerMedium
                }
                // innerTextField must be a composable lambda; any other value fails this cast when
                // the box's content composes.
                Box(
                    Modifier.fillMaxWidth()
                        .border(1.dp, frameColor, RoundedCornerShape(8.dp))
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                ) {
                    (innerTextField as @Composable () -> Unit)()
                }
                // A null message adds nothing below the frame, and no space is kept for it.
                uiState.message?.let { Text(text = it, color = colors.messageText) }
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
