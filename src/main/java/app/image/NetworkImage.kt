/*
 * Shows an image either straight from a drawable resource or by running the image loader in a
 * coroutine keyed to the model. The loaded bitmap is kept in state remembered per model, so
 * nothing is drawn until a load finishes, and a new model starts blank again.
 */
package app.image

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.core.graphics.drawable.toBitmap
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult

/**
 * Shows [model] (an ImageRequest, a URL or a drawable resource id) through the app's image loader;
 * [onLoaded] runs once the image is shown.
 */
@Composable
fun NetworkImage(
    model: Any,
    modifier: Modifier = Modifier,
    onLoaded: () -> Unit = {},
) {
    // An Int model skips the loader entirely, and onLoaded is never called on this path.
    if (model is Int) {
        Image(painterResource(model), null, modifier, contentScale = ContentScale.Crop)
        return
    }
    val context = LocalContext.current
    // Keying remember on model resets the painter to null when the model changes, so the previous
    // image does not linger.
    var painter by remember(model) { mutableStateOf<BitmapPainter?>(null) }
    LaunchedEffect(model) {
        // An ImageRequest is used as given; any other model becomes the data of a new request.
        val request = model as? ImageRequest ?: ImageRequest.Builder(context).data(model).build()
        val result = context.imageLoader.execute(request)
        val drawable = result.drawable
        if (drawable != null) {
            painter = BitmapPainter(drawable.toBitmap().asImageBitmap())
            // A failed result can still carry a drawable, which is shown, but onLoaded fires only
            // for a SuccessResult.
            if (result is SuccessResult) onLoaded()
        }
    }
    painter?.let { Image(it, null, modifier, contentScale = ContentScale.Crop) }
}
