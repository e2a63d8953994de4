// Stand-in for Coil's Compose image painter (AsyncImagePainter; coil-compose is not served): what its request
// target does when a load starts, turning the placeholder drawable into a painter and moving to the loading state.
package app.dispatch5

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.painter.Painter

interface AsyncPainter {
    fun toPainter(drawable: Drawable): Painter
    fun updateState(state: LoadingState)
}

/** The painter's loading state, showing [painter] (the placeholder) while the request runs. */
class LoadingState(val painter: Painter?)
