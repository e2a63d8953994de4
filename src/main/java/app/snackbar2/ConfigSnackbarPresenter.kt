/*
 * Shows a snackbar each time the config provider emits a config with useManualRealityCheck set.
 * onStop bridges the config flow to an Rx Observable and filters it through
 * ConfigEnabledPredicate. It then builds a snackbar through the state holder and shows it on the
 * main scheduler. Errors go to Timber, and the subscription is added to disposables.
 */
package app.snackbar2

import app.featureflags3.UserDataConfigProvider
import presenter.BaseSubjectPresenter
import app.snackbar3.SnackbarStateHolder
import kotlinx.coroutines.rx3.asFlowable
import localization3.TextFormatter
import timber.log.Timber

class ConfigSnackbarPresenter(
    private val snackbarManager: SnackbarStateHolder,
    private val localizationManager: TextFormatter,
    private val configProvider: UserDataConfigProvider,
) : BaseSubjectPresenter() {

    override fun onStop() {
        configProvider
            .configFlow
            .asFlowable()
            .toObservable()
            .filter(ConfigEnabledPredicate)
            .map {
                snackbarManager.create {
                }
            }
            .observeOn(component.main)
            .subscribe({ snackbarManager.show(it) }, Timber::e)
            .also { disposables.add(it) }
    }
}
