/*
 * Draws the primary button for callers that pass a composer themselves: the model's label, or a
 * progress mark while loading, on a clickable area padded by 12 dp.
 */
package primarybutton

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import buttonstate.ButtonModel

/** The primary button: the model's label, a progress mark while loading; a tap calls onClick unless disabled or loading. */
object PrimaryButtons {
    @JvmStatic
    fun primaryButton(
        model: ButtonModel,
        modifier: Modifier?,
        icon: Any?,
        colors: Any?,
        contentPadding: Any?,
        onClick: Function0<*>,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        // Loading counts as disabled too, so a tap while a progress mark shows does not call
        // onClick again.
        val enabled = !model.isDisabled && !model.isLoading
        val content: @Composable () -> Unit = {
            val base = (modifier ?: Modifier).clickable(enabled = enabled) { onClick.invoke() }.padding(12.dp)
            if (model.isLoading) {
                // While loading, the progress mark takes the clickable, padded modifier in place
                // of the label.
                CircularProgressIndicator(base)
            } else {
                Text(model.text, base)
            }
        }
        // Runs the content at once with the caller's composer, passing 0 rather than the caller's
        // changed flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
