package handlers

import app.activation.UserActivationPresenter
import app.imagepicker.BitmapRequest
import app.imagepicker.ImagePickerHandler
import app.navigation4.NavigationHandler
import com.norrivia.user.feature.activation.UserActivationActivity
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * A refused photo permission, chosen by [kind]: 13 tells the bitmap request's screen why, 14 shows
 * the image picker's gallery-denied message with its settings action, 16 leaves a failed account
 * activation for the main screen.
 */
class ErrorConsumer(private val kind: Int, private val target: Any) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        Timber.e(error)
        when (kind) {
            13 -> ((target as BitmapRequest).view() as NavigationHandler).showMessage(error.message)
            // A failed activation still leaves the activation screen for the main one.
            16 -> ((target as UserActivationPresenter).getView() as UserActivationActivity).navigateToMain()
            else -> {
                val handler = target as ImagePickerHandler
                handler.labels?.let { handler.showPermissionDeniedSnackbar(it.galleryPermissionDeniedMessage, true) }
            }
        }
    }
}
