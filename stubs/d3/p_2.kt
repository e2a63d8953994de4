// Stand-in for coil-compose's AsyncImage as the app's hand-built composables call it (composer and default mask passed by hand); coil-compose is not served, so it hands on to app.image.NetworkImage, which crops.
package d3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.image.NetworkImage

object p_2 {

    /** [model] (an ImageRequest or URL) loaded and shown in [modifier]'s bounds. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun c(
        model: Any,
        contentDescription: String?,
        modifier: Modifier?,
        transform: Any?,
        contentScale: ContentScale,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val image: @Composable () -> Unit = { NetworkImage(model, modifier ?: Modifier) }
        (image as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
