/*
 * Handles the dialog's three option clicks; the fragment assigns kinds 0, 1 and 2 to the first,
 * second and third option labels, and each kind reads the view model from the fragment's lazy
 * viewModel. Kind 0 logs the no-bonus choice, updates the state and subscribes to a session reload
 * wrapped around a RequestSupplier request. Kind 1 switches to the other bonus type. Any other
 * kind hands the current state to WelmeRixActionHandler.
 */
package app.ixrotra

import android.view.View
import app.logging.ErrorLogger as ErrorLogConsumer
import app.consent.RequestSupplier
import app.consent.UserRepository
import app.di.modules.ModuleDefinitionLambda
import com.norrivia.user.feature.bonus.welcomebonusdialog.model.WelmeRixState
import logging.Log2
import app.maps.MapsSupport
import app.rx.completable.CompletableCreate
import io.reactivex.rxjava3.internal.operators.observable.v0_2

class WelmeRixClickListener(
    @JvmField val fragment: WelmeRixDialogFragment,
    @JvmField val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // The lazy value must be a WelmeRixViewModel, or this cast throws.
                val viewModel = this.fragment.viewModel.value as WelmeRixViewModel
                val analyticsEventLogger = viewModel.analyticsEventLogger
                analyticsEventLogger.logWelmeRixEvent("NoBonus")
                analyticsEventLogger.logEvent(null, "WelmeRix_None")
                // The state is updated before the request is built, so this update happens even if
                // the request later fails.
                viewModel.state.updateState { ModuleDefinitionLambda(1)(it) as WelmeRixState }
                val userRepository = viewModel.userManager as UserRepository
                val deferred = CompletableCreate(1, RequestSupplier(3, userRepository))
                val completable = userRepository.reloadSessionAfter(deferred)
                val observer =
                    v0_2(
                        WelmeRixDataConsumer(
                            viewModel,
                            1,
                        ),
                        4,
                        WelmeRixTypeConsumer(
                            viewModel,
                            1,
                        ),
                    )
                // The observer is both subscribed and stored in viewModel.disposables, the same
                // pattern the third option uses after a bonus is chosen.
                completable.subscribe(observer)
                MapsSupport.plusAssign(viewModel.disposables, observer)
            }

            1 -> {
                val viewModel2 = this.fragment.viewModel.value as WelmeRixViewModel
                val state = viewModel2.state
                // The finder is used here as a mapper. apply() casts its input to
                // WelmeRixState and returns the first bonus type that differs from the current
                // one.
                val mapper = OtherBonusTypeFinder.predicate
                // The observer combines WelmeRixActionHandler2 kind 2 with an ErrorLogConsumer on
                // Log2.logger.
                val observer =
                    v0_2(
                        WelmeRixActionHandler2(
                            viewModel2,
                            2,
                        ),
                        4,
                        ErrorLogConsumer(
                            Log2.logger,
                            17,
                        ),
                    )
                // Takes the first state emission and maps it to the other bonus type.
                state.firstElement().map(mapper).subscribe(observer)
                MapsSupport.plusAssign(viewModel2.disposables, observer)
            }

            else -> {
                val viewModel3 = this.fragment.viewModel.value as WelmeRixViewModel
                // The third option reads the state and passes it to WelmeRixActionHandler kind
                // 1, which acts on the current view state.
                with(viewModel3) {
                    // firstOrError signals an error rather than an empty completion if state ends
                    // without emitting, so WelmeRixActionHandler only ever receives a real state.
                    state.firstOrError().subscribeSingle(
                        WelmeRixActionHandler(
                            viewModel3,
                            1,
                        ),
                    )
                }
            }
        }
    }
}
