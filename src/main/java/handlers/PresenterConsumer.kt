package handlers

import app.dispatch7.IdentityVerificationFragment
import app.dispatch7.IdentityVerificationPresenter
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber
import user.model.mapping.getErrorMessage

/**
 * A presenter's error handler; [kind] 4 is the identity document upload, whose failure is logged
 * and shown in a snackbar: the server's message, else the unknown-error text.
 */
class PresenterConsumer(val kind: Int, private val presenter: Any) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        Timber.e(error)
        val viewModel = presenter as IdentityVerificationPresenter
        val message = error.getErrorMessage()
            ?: viewModel.resourcesProvider.localizationManager.getSpannable("error_unknown")
        (viewModel.view as IdentityVerificationFragment).showSnackbar(message, false)
    }
}
