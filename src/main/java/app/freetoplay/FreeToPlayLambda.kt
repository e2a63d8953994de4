/*
 * Packs many unrelated callbacks into one Function1 that chooses its behavior by caseIndex and
 * works on the receiver it was built with. Each branch casts receiver and the incoming value to
 * the types it expects, so a mismatched pairing fails with ClassCastException. Branches come in
 * two shapes: some act on the receiver (forward an action, push a state, load a page) and return
 * Unit, others are reducers that take a state and return a changed copy. Any index outside 0 to 24
 * falls to the last branch, which binds an empty screen.
 */
package app.freetoplay

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import account.lastlogin.LastLoginInfoDialogUiState
import account.lastlogin.LastLoginInfoDialogViewModel
import app.obnetia.ObnetiaPickedAction
import app.bitmap.saveToFile
import app.screen2.DetailsClick
import bonus.history.HistoryBonusesFragment
import bonus.history.HistoryBonusesViewModel
import app.content.EmptyContent
import app.content.WebContent
import empty.screen.EmptyScreenUiState
import app.gamedetails.GameDetailsAction
import app.gamedetails.GameDetailsFragment
import history.GameHistoryService
import imagerequest.LoadRequestBuilder as ImageRequestBuilder
import app.integration.HeaderInterceptor
import app.kyc.document.KycDocumentFragment
import app.kyc.document.KycDocumentOptionHandler
import app.analytics2.RegistrationKycScanPresenter
import app.lambdas.KycScanFileUpdate
import app.navigation4.BonusPagerViewState
import app.navigation4.ConfigSnapshot
import app.navigation4.ItemsWithEmptyState
import app.napoleon.license.LicenseAgreementUiState
import app.jaltetia.LicenseAgreementViewModel
import app.network.RegistrationValidationConfig
import promo.rewards.PromoRewardsViewModel
import registrationview.RegistrationView
import registration.kycscan.RegistrationKycScanResultUiState
import androidx.appcompat.content.res.AppCompatResources.getDrawable as getDrawableCompat
import showall.CasinoFragment
import showall.ShowAllAction
import app.snackbar3.SnackbarInfo
import app.ui.handlers.StateUpdater
import app.di.modules2.WithdrawPresenter
import app.di.modules2.WithdrawalFragment
import app.withdrawamount.AmountInputBinder
import bonus.history.ui.DetailsClick as HistoryDetailsClick
import bonus.history.ui.TermsAndConditionsClick
import com.norrivia.casino.data.freetoplay.model.ApiFreeToPlayGameResponse
import com.norrivia.common.view.empty.EmptyScreenView
import com.norrivia.user.data.model.WithdrawObnetia
import com.norrivia.user.data.rest.model.ApiRegulatorData
import com.norrivia.user.feature.bonus.v3.active.model.state.ActiveBonusesState
import com.norrivia.user.feature.bonus.v3.history.model.state.HistoryBonusesState
import com.norrivia.user.feature.money.withdraw.model.WithdrawState
import com.norrivia.user.feature.registration.common.models.RegistrationApiErrorInputState
import com.norrivia.user.feature.registration.common.models.RegistrationInputType
import com.norrivia.user.feature.registration.common.models.RegistrationState
import com.norrivia.user.feature.registration.common.models.RegistrationStepType
import com.norrivia.user.feature.registration.common.views.RegistrationSocialInviteHeaderView
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentCameraStepType
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentState
import java.io.File

/** A lambda function.  */
public class FreeToPlayLambda(val caseIndex: Int, val receiver: Any) :
    Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            // The receiver is the presenter, and its view must be the game fragment for the cast
            // to hold.
            0 -> {
                val it = value as ApiFreeToPlayGameResponse
                ((receiver as FreeToPlayPresenter).view as FreeToPlayGameFragment).openUrl(it.url)
                return Unit
            }

            1 -> {
                val it = value as RegistrationValidationConfig
                // Both assignments replace any lists already on the config rather than adding to
                // them.
                it.dateFormats = listOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd HH:mm:ss")
                val service = receiver as GameHistoryService
                // The header interceptor is listed ahead of the service's client-source
                // interceptor.
                it.interceptors = listOf(
                    HeaderInterceptor(1, service),
                    service.clientSourceTypeInterceptor,
                )
                return Unit
            }

            2 -> {
                val it = value as ShowAllAction
                (receiver as CasinoFragment).viewModel.handleAction(it)
                return Unit
            }

            3 -> {
                val it = value as ItemsWithEmptyState
                (receiver as PromoRewardsViewModel).updateUiState(it)
                return Unit
            }

            4 -> {
                val it = value as GameDetailsAction
                (receiver as GameDetailsFragment).viewModel.handleAction(it)
                return Unit
            }

            5 -> {
                // The incoming bundle is sent as the event's parameters under a fixed event name.
                val analyticsParams = value as Bundle
                (receiver as WithdrawPresenter).analyticsEventLogger.trackEvent(
                    analyticsParams,
                    "VerifyIdentity_Entry",
                )
                return Unit
            }

            6 -> {
                val it = value as WithdrawState
                // Here the receiver is the picked value itself, while case 7 reads it from a pick
                // action.
                return it.copy(selectedObnetia = receiver as WithdrawObnetia)
            }

            7 -> {
                val it = value as WithdrawState
                // Picking a obnetia replaces only selectedObnetia in the withdraw state.
                return it.copy(selectedObnetia = (receiver as ObnetiaPickedAction).obnetia)
            }

            8 -> {
                val it = value as RegistrationState
                // The scan result supplies the replacement values; the current state decides which
                // of them are taken.
                val scanResult = receiver as RegistrationKycScanResultUiState
                val firstNameInput = it.governmentFirstNameInput
                // Names from the scan are written only when both government name inputs already
                // hold values; otherwise the state keeps its names and only the two password
                // states change. Example: first name set but last name null takes the else branch.
                return if (firstNameInput != null && it.governmentLastNameInput != null) {
                    it.copy(
                        passwordState = scanResult.passwordState,
                        confirmPasswordState = scanResult.confirmPasswordState,
                        governmentFirstNameInput = scanResult.firstName.toString(),
                        governmentLastNameInput = scanResult.lastName.toString(),
                    )
                } else {
                    it.copy(
                        passwordState = scanResult.passwordState,
                        confirmPasswordState = scanResult.confirmPasswordState,
                    )
                }
            }

            9 -> {
                val it = value as RegistrationApiErrorInputState
                // The error map is copied so the old state's map is never changed by the removal.
                val stateCopy = HashMap(it.apiErrors)
                // Removing a type with no recorded error leaves the copy equal to the original
                // map.
                stateCopy.remove(receiver as RegistrationInputType)
                return RegistrationApiErrorInputState(stateCopy)
            }

            10 -> {
                val it = value as LastLoginInfoDialogUiState
                (receiver as LastLoginInfoDialogViewModel).pushState(it)
                return Unit
            }

            11 -> {
                val it = value as ActiveBonusesState
                // Toggles the clicked table's details: an id already in the set is removed, a new
                // id is added. Example: with {3, 7}, clicking 7 leaves {3} and clicking 9 gives
                // {3, 7, 9}.
                val identifier = (receiver as DetailsClick).tableId
                // Works on a copy so the previous state's set stays as it was.
                val mutable = HashSet(it.expandedDetailsTableIds)
                if (mutable.contains(identifier)) {
                    mutable.remove(identifier)
                } else {
                    mutable.add(identifier)
                }
                return it.copy(expandedDetailsTableIds = mutable)
            }

            12 -> {
                val it = value as ItemsWithEmptyState
                (receiver as RegistrationView).updateItems(it)
                return Unit
            }

            13 -> {
                // The typed amount text, applied to the host withdrawal fragment's presenter.
                val it = value as String
                val fragment = (receiver as AmountInputBinder).host as WithdrawalFragment
                val presenter = fragment.getPresenter() as WithdrawPresenter
                // Longer input is ignored.
                if (it.length < 18) {
                    presenter.stateRelay.updateState { state -> StateUpdater(it, 10)(state) as WithdrawState }
                }
                return Unit
            }

            14 -> {
                val it = value as Bitmap?
                val fragment = receiver as KycDocumentFragment

                // A null bitmap skips saving, so file and path stay null.
                val file = it?.saveToFile(false, 100, fragment.requireContext().cacheDir)

                // The overlay is hidden before branching, so it disappears on success and on
                // failure alike.
                fragment.binding?.overlayFrame?.visibility = View.GONE

                val presenter = fragment.presenter
                val path = file?.path
                // A saved file's path is handed to the store; no path shows the generic error
                // snackbar instead.
                if (path != null) {
                    presenter.stateStore.dispatch(KycDocumentOptionHandler(presenter, path, 0))
                } else {
                    val message = presenter.mapper.localizationManager.localize("label_generic_error")
                    fragment.showSnackbar(SnackbarInfo(message = message))
                }
                return Unit
            }

            15 -> {
                // Moves to the camera step given by the receiver and resets capture: no image
                // path, accepted icon shown, error icon hidden.
                val state = value as KycDocumentState
                return state.copy(
                    cameraStep = receiver as KycDocumentCameraStepType,
                    isCapturing = false,
                    documentImagePath = null,
                    shouldShowAcceptedIcon = true,
                    shouldShowErrorIcon = false,
                )
            }

            16 -> {
                (value as LicenseAgreementUiState).run {
                    val repository = receiver as LicenseAgreementViewModel
                    val mapper = repository.updateNapoleonLicensesUseCase
                    // The state's licenses are passed to the update use case as a side effect.
                    mapper.accept(licenses)
                    // The returned copy is equal to the incoming state.
                    return copy()
                }
            }

            17 -> {
                val builder = value as ImageRequestBuilder
                // The drawable is resolved with the header view's own context.
                val context = (receiver as RegistrationSocialInviteHeaderView).context
                builder.placeholderDrawable = getDrawableCompat(context, 2131232610)
                builder.placeholderResId = 0
                return Unit
            }

            18 -> {
                val it = value as RegistrationState
                // Advances registration to the second step and takes the country code from the
                // regulator data.
                return it.copy(
                    stepType = RegistrationStepType.SECOND,
                    countryCode = (receiver as ApiRegulatorData).countryCode,
                )
            }

            19 -> {
                val state = value as ConfigSnapshot
                // Works on a mutable copy so the old snapshot's map is left unchanged.
                val newViewStates = state.viewStates.toMutableMap()
                val viewState = receiver as BonusPagerViewState<*>
                // Entries are keyed by the view state's runtime class name, so one entry exists
                // per class: storing a second state of the same class replaces the first.
                newViewStates[viewState.javaClass.name] = viewState
                return state.copy(viewStates = newViewStates)
            }

            20 -> {
                val it = value as File
                (receiver as RegistrationKycScanPresenter).stateHolder.update(KycScanFileUpdate(it, 1))
                return Unit
            }

            21 -> {
                // A null terms URL is passed on unchanged.
                val it = value as String?

                (receiver as HistoryBonusesFragment).actionHandler.handleAction(
                    TermsAndConditionsClick(
                        termsAndConditionsUrl = it,
                    ),
                )
                return Unit
            }

            22 -> {
                val it = value as ItemsWithEmptyState

                (receiver as HistoryBonusesViewModel).updateUiState(it)
                return Unit
            }

            23 -> {
                val it = value as HistoryBonusesState
                // Same toggle as case 11, here for the bonus history table ids.
                val identifier = (receiver as HistoryDetailsClick).tableId
                val mutable = HashSet(it.expandedDetailsTableIds)
                if (mutable.contains(identifier)) {
                    mutable.remove(identifier)
                } else {
                    mutable.add(identifier)
                }
                // The result is a new state built from the toggled set alone, not a copy of the
                // incoming one.
                return HistoryBonusesState(expandedDetailsTableIds = mutable)
            }

            24 -> {
                // Renders the receiver's HTML into the given WebView, resolving relative links
                // against baseUrl.
                val it = value as WebView
                with(receiver as WebContent) {
                    // The last argument leaves the history URL unset.
                    it.loadDataWithBaseURL(baseUrl, html, "text/html", Charsets.UTF_8.name(), null)
                }
                return Unit
            }

            else -> {
                val view = value as EmptyScreenView
                // Only the title from the empty content goes into the empty-screen state.
                val state = EmptyScreenUiState(title = (receiver as EmptyContent).title)
                view.bindUiState(state, null)
                return Unit
            }
        }
    }
}
