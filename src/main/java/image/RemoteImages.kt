/*
 * Draws a network image for callers that pass the composer and flags by hand. It builds a
 * composable lambda around NetworkImage and runs it at once on the given composer.
 */
package image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.image.NetworkImage

/** An image loaded from its url through the app's image loader. */
object RemoteImages {
    @JvmStatic
    fun remoteImage(
        url: String,
        contentDescription: String?,
        modifier: Modifier?,
        placeholder: Any?,
        contentScale: Any?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        // A null modifier falls back to a bare Modifier. A content description is added as
        // semantics only when one is given, so a null leaves the image without one.
        val content: @Composable () -> Unit = {
            val description = contentDescription
            val baseModifier = modifier ?: Modifier
            NetworkImage(
                url,
                if (description == null) baseModifier
                else baseModifier.semantics { this.contentDescription = description }
            )
        }
        // The lambda is run as a (Composer, Int) function with 0 as its flags, so the caller's
        // changed and defaults are not passed on.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
