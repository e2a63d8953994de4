/*
 * Lays out a text input as a column with the hint while the value is empty, a basic text field,
 * and the error text when one is given. The callback arrives untyped and is cast to take the new
 * string. The column is composed by invoking the built lambda with the composer.
 */
package inputs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

/** A text input: the hint while empty, the value, each edit handed to onValueChange. */
object TextInputs {
    @JvmStatic
    fun textInput(
        hint: String,
        value: String,
        onValueChange: Function1<*, *>,
        modifier: Modifier?,
        isError: Boolean,
        isPassword: Boolean,
        readOnly: Boolean,
        error: String?,
        keyboardType: Int,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        // The cast is unchecked, so a callback with another parameter type fails only when an edit
        // calls it.
        @Suppress("UNCHECKED_CAST")
        val change = onValueChange as Function1<String, Any?>
        val content: @Composable () -> Unit = {
            Column(modifier ?: Modifier) {
                // The hint is a separate Text above the field, not inside it, and it goes away
                // once the value holds any character, even a space.
                if (value.isEmpty()) {
                    Text(hint)
                }
                BasicTextField(
                    value = value,
                    onValueChange = { change(it) },
                    readOnly = readOnly,
                    visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None
                )
                if (error != null) {
                    Text(error)
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
