/*
 * Wraps a composable decorator so callers invoke it like a function, passing the inner text field
 * straight to it.
 */
package drawing

import androidx.compose.runtime.Composable

internal class InnerTextFieldDecorator(
    private val innerDecorator: @Composable (@Composable () -> Unit) -> Unit
) {

    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit): Unit = innerDecorator(innerTextField)
}
