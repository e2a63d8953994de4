package app.ixrotra

import android.view.View
import app.clicklisteners.ErrorLogConsumer
import app.consent.RequestSupplier
import app.consent.UserRepository
import app.di.modules.ModuleDefinitionLambda
import logging.Log2
import app.maps.MapsSupport
import app.presentation.base.InteractorPresenter
import app.rx.completable.CompletableCreate
import insets.InsetsUtils
import com.google.android.gms.internal.measurement.V1_2
import io.reactivex.rxjava3.internal.operators.observable.v0_2
import io.reactivex.rxjava3.internal.operators.observable.y_2
import io.reactivex.rxjava3.internal.operators.observable.z_2
import java.util.Objects

/**
 * One listener type serves all three option labels. The fragment passes kind 0, 1 or 2 for the
 * first, second and third option, and any value other than 0 or 1 takes the third-option path.
 */
class WelmeRixClickListener(
    @JvmField val fragment: WelmeRixDialogFragment,
    @JvmField val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val viewModel = this.fragment.viewModel.value as WelmeRixViewModel
                val analyticsEventLogger = viewModel.analyticsEventLogger
                // Both analytics events are sent before the state update and the request, so they
                // are logged even if the request later fails.
                analyticsEventLogger.logWelmeRixEvent("NoBonus")
                analyticsEventLogger.logEvent(null, "WelmeRix_None")
                viewModel.state.updateState(
                    ModuleDefinitionLambda(1),
                )
                val userRepository = viewModel.userManager as UserRepository
                val deferred = CompletableCreate(1, RequestSupplier(3, userRepository))
                val completable = userRepository.afterRegistration(deferred)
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
                completable.subscribe(observer)
                // Adding the observer to the view model's disposables means it is disposed
                // together with the view model's other subscriptions.
                MapsSupport.plusAssign(viewModel.disposables, observer)
            }

            1 -> {
                val viewModel2 = this.fragment.viewModel.value as WelmeRixViewModel
                val state = viewModel2.state
                // The finder is used here as a mapper. apply() casts its input to
                // WelmeRixState and returns the first bonus type that differs from the current
                // one.
                val mapper = OtherBonusTypeFinder.predicate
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
                Objects.requireNonNull(observer, "observer is null")
                // Takes the first state emission and maps it to the other bonus type.
                try {
                    val mapObserver = V1_2(observer, 24, mapper)
                    Objects.requireNonNull(mapObserver, "observer is null")
                    // NullPointerException passes through unchanged. throwIfFatal rethrows fatal
                    // errors. Any other error becomes an NPE with the original as its cause,
                    // following RxJava's subscribeActual contract.
                    try {
                        state.subscribeActual(y_2(mapObserver, 0L))
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        InsetsUtils.throwIfFatal(e)
                        val wrapped = NullPointerException("subscribeActual failed")
                        wrapped.initCause(e)
                        throw wrapped
                    }
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    throw org.bouncycastle.crypto.engines.a_2.f(e, "subscribeActual failed", e)
                }
                // Only the outer observer is registered, so disposing it disposes the whole mapped
                // chain.
                MapsSupport.plusAssign(viewModel2.disposables, observer)
            }

            else -> {
                val viewModel3 = this.fragment.viewModel.value as WelmeRixViewModel
                // The third option reads the state and passes it to WelmeRixActionHandler kind
                // 1, which acts on the current view state.
                InteractorPresenter.subscribeSingle(
                    viewModel3,
                    z_2(viewModel3.state),
                    WelmeRixActionHandler(
                        viewModel3,
                        1,
                    ),
                    null,
                    5,
                )
            }
        }
    }
}
