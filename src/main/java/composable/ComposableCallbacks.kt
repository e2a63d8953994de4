package composable

import app.imagepicker.ImagePickerHandler
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/** Error callbacks of the image picker, by [kind]; 6: a refused camera permission shows its message with the settings action. */
class ComposableCallbacks(private val kind: Int, private val target: Any) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        Timber.e(error)
        val handler = target as ImagePickerHandler
        handler.labels?.let { handler.showPermissionDeniedSnackbar(it.cameraPermissionDeniedMessage, true) }
    }
}
