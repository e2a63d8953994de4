/*
 * Routes registration stream results to the presenter by mode. Mode 0 stores the value as the
 * coordinator context, and 1 folds a KYC scan result into state. Mode 2 scrolls to the top and
 * completes registration, 3 logs an error and shows it in a snackbar, and any other mode maps the
 * error to field errors.
 */
package app.registration.ui

import app.freetoplay.FreeToPlayLambda
import app.snackbar3.SnackbarInfo
import logging.Log2
import io.reactivex.rxjava3.functions.Consumer
import registration.kycscan.RegistrationKycScanResultUiState
import com.norrivia.user.feature.registration.common.models.RegistrationState
import registration2.RegistrationContext
import registration3.BaseRegistrationPresenter

class RegistrationResultConsumer(val viewModel: BaseRegistrationPresenter, val mode: Int) : Consumer<Any> {

    override fun accept(it: Any) {
        when (mode) {
            0 -> viewModel.coordinator = it as RegistrationContext
            1 -> viewModel.stateRelay.updateState { state -> FreeToPlayLambda(8, it as RegistrationKycScanResultUiState)(state) as RegistrationState }
            2 -> {
                (viewModel.view as RegistrationFragment).scrollToTop()
                viewModel.onRegistrationComplete()
            }

            3 -> {
                val throwable = it as Throwable
                Log2.e(throwable)
                (viewModel.view as RegistrationFragment).showSnackbar(
                    SnackbarInfo(
                        message = throwable.message
                    )
                )
            }

            else -> viewModel.mapErrorToFieldErrors(it as Throwable)
        }
    }
}
