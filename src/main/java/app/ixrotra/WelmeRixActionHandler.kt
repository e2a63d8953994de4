/*
 * Reacts to dialog events for WelmeRixViewModel. For a FULL_CONTENT state it logs the chosen bonus
 * type and updates the state. It then picks the first entry of viewModel.bonuses whose type maps
 * through BonusTypeMapper to that bonus type. If that entry has a code, it runs a
 * ConsentActionSupplier request wrapped by the user repository's reloadSessionAfter and stores the
 * subscription in viewModel.disposables. Other view states log, navigate to the deposit screen and
 * dismiss, or just dismiss, always through resetState on the view cast to WelmeRixDialogFragment.
 */
package app.ixrotra

import app.consent.ConsentActionSupplier
import app.consent.UserRepository
import app.di.modules.ModuleDefinitionLambda
import logging.Log2
import app.maps.MapsSupport
import app.mappers.BonusTypeMapper
import app.navigation4.NavigationHandler
import com.norrivia.core.navigation.model.Modality
import app.rx.completable.CompletableCreate
import app.user.session.UserSession
import com.norrivia.user.data.rest.model.AvailableBonus
import com.norrivia.user.feature.bonus.welcomebonusdialog.model.WelmeRixState
import com.norrivia.user.feature.bonus.welcomebonusdialog.model.WelmeRixType
import com.norrivia.user.feature.bonus.welcomebonusdialog.model.WelmeRixViewState
import com.norrivia.user.navigation.BonusUserScreenType
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.internal.operators.observable.v0_2

/**
 * Kind 0 reacts to a session emission by closing the dialog. Every other kind handles the
 * third-option click using the current WelmeRixState.
 */
class WelmeRixActionHandler(
    @JvmField val viewModel: WelmeRixViewModel,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (this.kind) {
            // The cast only checks the type; a non-UserSession input throws ClassCastException
            // before the dialog is dismissed, and the session value itself is not read.
            0 -> {
                input as UserSession
                ((viewModel.view() as WelmeRixView) as WelmeRixDialogFragment).resetState()
            }

            else -> {
                val welmeRixState = input as WelmeRixState
                val viewModel = this.viewModel
                // A viewState with no branch of its own reaches the empty else, and nothing
                // happens.
                when (welmeRixState.viewState) {
                    WelmeRixViewState.FULL_CONTENT -> {
                        val bonusType = welmeRixState.bonusType
                        if (bonusType != null) {
                            // Labels go to the analytics logger: SPORT gives "Sport", CASINO gives
                            // "Casino", and any other type gives "Other". A null bonusType logs
                            // nothing, but the steps below still run.
                            val s =
                                when (bonusType) {
                                    WelmeRixType.SPORT -> {
                                        "Sport"
                                    }

                                    WelmeRixType.CASINO -> {
                                        "Casino"
                                    }

                                    else -> {
                                        "Other"
                                    }
                                }

                            viewModel.analyticsEventLogger.logWelmeRixEvent(s)
                        }
                        // This update runs before any request starts, and whether or not a
                        // matching bonus or code is found.
                        viewModel.state
                            .updateState { ModuleDefinitionLambda(2)(it) as WelmeRixState }
                        val list = viewModel.bonuses
                        if (list != null) {
                            var found: Any? = null
                            for (next in list) {
                                val availableBonusType = (next as AvailableBonus).type
                                // Each bonus type is mapped before comparing, and the first match
                                // wins: with bonuses typed CASINO then SPORT and bonusType SPORT,
                                // the second entry is chosen. With a null bonusType, an entry
                                // matches when its type is null or maps to null.
                                if ((if (availableBonusType != null) BonusTypeMapper.toWelmeRixType(availableBonusType) else null) == bonusType) {
                                    found = next
                                    break
                                }
                            }
                            val availableBonus = found as AvailableBonus?
                            if (availableBonus != null) {
                                // Without a code no request is made, and this handler makes no
                                // further state update.
                                val code = availableBonus.code
                                if (code != null) {
                                    // userManager must be a UserRepository, or this cast throws.
                                    val userRepository = viewModel.userManager as UserRepository
                                    val deferred =
                                        CompletableCreate(
                                            1,
                                            ConsentActionSupplier(
                                                userRepository,
                                                code,
                                                4,
                                            ),
                                        )
                                    // The consent completable is passed to reloadSessionAfter, and
                                    // the completable returned from that call is the one
                                    // subscribed below.
                                    val completable = userRepository.reloadSessionAfter(deferred)
                                    val observer =
                                        v0_2(
                                            WelmeRixActionHandler2(
                                                viewModel,
                                                1,
                                            ),
                                            3,
                                            // Once activated: log the award, show the accepted state.
                                            Action {
                                                viewModel.analyticsEventLogger.logWelmeRixAwarded(bonusType)
                                                viewModel.state.updateState { ModuleDefinitionLambda(3)(it) as WelmeRixState }
                                            },
                                        )
                                    completable.subscribe(observer)
                                    // Adding the observer to viewModel.disposables ties this
                                    // request to the view model's disposable container instead of
                                    // leaving the subscription unreferenced.
                                    MapsSupport.plusAssign(viewModel.disposables, observer)
                                }
                            }
                        }
                    }

                    // The accepted offer's button (its own label) goes on to the deposit; every other result
                    // screen's button (the "okay" label) only closes the dialog.
                    WelmeRixViewState.SUCCESS_ACCEPTED -> {
                        (viewModel.view() as NavigationHandler).navigate(BonusUserScreenType.DEPOSIT, null, Modality.UNSPECIFIED)
                        ((viewModel.view() as WelmeRixView) as WelmeRixDialogFragment).resetState()
                    }

                    // Clicks while loading are only logged; the state is not changed and the
                    // dialog stays open.
                    WelmeRixViewState.LOADING -> {
                        Log2.logger.log("It's loading state, third option can't be clicked.")
                    }

                    WelmeRixViewState.ERROR_ACCEPTED,
                    WelmeRixViewState.ERROR_REJECTED,
                    -> {
                        ((viewModel.view() as WelmeRixView) as WelmeRixDialogFragment).resetState()
                    }

                    WelmeRixViewState.SUCCESS_REJECTED -> {
                        ((viewModel.view() as WelmeRixView) as WelmeRixDialogFragment).resetState()
                    }

                    else -> {
                    }
                }
            }
        }
    }
}
