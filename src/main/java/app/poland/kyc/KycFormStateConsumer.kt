/*
 * Handles presenter stream events according to mode. Mode 0 stores the latest combined form data
 * on the presenter, mode 1 applies a picked city and county to the form state, and any other mode
 * logs a failure and reports it in a snackbar.
 */
package app.poland.kyc

import android.os.Bundle
import app.telvaro.TelvaRoFormDataWrapper
import app.snackbar3.SnackbarInfo
import com.norrivia.user.feature.verification.newkyc.poland.form.models.TelvaRoFormState
import com.norrivia.user.feature.itempicker.model.ItemPickerItemUiState
import com.norrivia.user.feature.itempicker.model.ItemPickerType
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class KycFormStateConsumer(private val presenter: TelvaRoFormPresenter, private val mode: Int) : Consumer<Any> {
    override fun accept(it: Any) {
        when (mode) {
            0 -> presenter.formDataWrapper = it as TelvaRoFormDataWrapper
            1 -> {
                val data = it as ItemPickerItemUiState

                when (data.type) {
                    ItemPickerType.CITY_COUNTY -> {
                        // A city/county item updates the state only when both its name and
                        // secondary name are non-blank. Incomplete items and all other item types
                        // are dropped.
                        if (data.name.isNotBlank() && !data.secondaryName.isNullOrBlank()) {
                            presenter.formStateSubject.updateState { ItemPickerStateUpdater(data, 0)(it) as TelvaRoFormState }
                        }
                    }
                    else -> {
                    }
                }
            }
            else -> {
                val error = it as Throwable
                Timber.e(error)

                // The error event is logged from a callback that receives a string, which is put
                // into the bundle under DataFeatureAccount.
                presenter.kycAnalyticsLogger.subscribe(
                    presenter.userManager,
                    presenter.userFeatureAccountConfigProvider
                ) { presenter.logErrorEvent(Bundle().apply { putString("DataFeatureAccount", it) }, error) }

                // The presenter's view is cast to this fragment type, so a presenter bound to any
                // other view throws at this point.
                val view = presenter.view as TelvaRoFormFragment

                val errors = presenter.mapFieldErrors(error)
                // Prefer the error's own message, then the first field error, then a generic text
                val snackbarMessage = error.message
                    ?: errors.values.firstOrNull()?.toString()
                    ?: presenter.apiMapper.localizationManager.localize("error_unknown").toString()

                view.showSnackbar(SnackbarInfo(message = snackbarMessage))
            }
        }
    }
}
