/*
 * Routes values from the presenter's Rx streams by the mode fixed at construction: mode 0 pushes a
 * loaded shop list into the presenter's shops subject, and mode 1 writes a search query into the
 * state store. Any other mode treats the value as an error. It logs the error and unwraps the
 * first cause of a composite. For permission or location-provider failures, it fills the
 * fragment's error view with texts from the pending state and hides the current-location button.
 */
package app.obnetia.map

import com.norrivia.user.data.model.ObneTia

import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.functions.Consumer

import location.LocationProviderException

import logging.Log2

import permissions.PermissionDeniedException

import util.hide
import util.show
import views.setTextOrGone

internal class ObnetiaMapEventConsumer(
    private val presenter: ObnetiaMapPresenter,
    private val mode: Int,
) : Consumer<Any> {

    override fun accept(input: Any) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                presenter.shopsSubject.onNext(input as List<ObneTia>)
            }
            1 -> {
                val query = input as CharSequence
                presenter.stateHolder.updateState { it.copy(searchQuery = query) }
            }
            else -> {
                // In any mode other than 0 or 1 the input is cast to Throwable, so only errors may
                // be passed here. Errors of other types are logged and otherwise ignored.
                var error = input as Throwable
                Log2.logError(error)
                if (error is CompositeException) {
                    // Only the first inner exception is inspected, so a permission failure wrapped
                    // in a later position of a composite shows no error view.
                    error = error.exceptions.first()
                }
                val permissionDenied = error is PermissionDeniedException
                if (permissionDenied || error is LocationProviderException) {
                    val view = presenter.view as ObnetiaMapFragment
                    // True only for a permission denial flagged as not requestable anymore. It is
                    // handed to the settings click listener together with the location-disabled
                    // flag.
                    val shouldRequestAgain = (error as? PermissionDeniedException)?.notRequestableAnymore == true
                    val locationSettingsDisabled = error is LocationProviderException
                    // With a null binding nothing is shown, so an error that arrives while the
                    // view is gone is only logged.
                    view.binding?.apply {
                        errorView.apply {
                            message.text = if (locationSettingsDisabled) {
                                view.pendingState?.locationDisabledMessage
                            } else {
                                view.pendingState?.locationPermissionDeniedMessage
                            }
                            action.setTextOrGone(
                                if (locationSettingsDisabled) {
                                    view.pendingState?.locationDisabledAction
                                } else {
                                    view.pendingState?.locationPermissionDeniedAction
                                }
                            )
                            action.setOnClickListener(SettingsOpenListener(locationSettingsDisabled, view, shouldRequestAgain))
                            root.show()
                        }
                        obnetiaCurrentLocationFab.hide()
                    }
                }
            }
        }
    }
}
