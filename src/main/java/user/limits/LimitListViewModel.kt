/*
 * Drives the limits list screen: it fetches the player's limits, combines them with the feature
 * config and the loading flags, and renders the mapped list on the fragment. onFirstResume maps
 * the title state, builds that pipeline and starts the first fetch, and refreshLimits feeds later
 * fetches into the same relay. A relay that has failed accepts no more values, so a refresh after
 * a failure reruns onFirstResume to build a new relay and pipeline. Confirmation dialogs and
 * period navigation go through the fragment.
 */
package user.limits

import android.os.Bundle
import app.featureflags3.ConfigProvider
import app.limitlist.mapper.LimitListMapper
import app.limits.CurrencyProvider
import app.limits2.PlayerLimitsManager
import io.reactivex.rxjava3.kotlin.plusAssign
import app.navigation4.FragmentCallbacks
import app.presentation.base.InteractorPresenter
import com.norrivia.user.data.rest.model.PlayerLimit
import app.state.ParcelableStateStore
import com.google.common.reflect.e_2
import com.norrivia.user.feature.peltetro.limitlist.models.LimitListArgsData
import com.norrivia.user.feature.peltetro.limitlist.models.LimitListStates
import com.norrivia.user.feature.peltetro.limitlist.models.LimitStatusViewModelType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.rx3.asObservable
import timber.log.Timber
import java.util.concurrent.TimeUnit
import app.ui3.UiHelpers
import com.norrivia.user.feature.peltetro.dalvanix.models.DalvaNixArgsData
import com.norrivia.user.navigation.UserScreenType
import limitmodels.LimitListHeaderUiState
import limitmodels.LimitListPeriodGroupUiState

internal class LimitListViewModel(
    internal val argsData: LimitListArgsData,
    internal val mapper: LimitListMapper,
    private val userFeatureAccountConfigProvider: ConfigProvider,
    internal val limitsManager: PlayerLimitsManager,
) : InteractorPresenter<UserAccountListFragment>(),
    FragmentCallbacks,
    CurrencyProvider {

    /**
     * Holds the latest fetched limits; as a BehaviorSubject it gives a new subscriber the last
     * list at once. It is replaced on each onFirstResume, since one that received onError stays
     * terminated.
     */
    internal var limitsRelay = BehaviorSubject.create<List<PlayerLimit>>()
    /**
     * Holds the loading flags; as the third combineLatest source, each update re-runs the list
     * mapping, and isLoading reads its current value.
     */
    private val statesSubject = ParcelableStateStore(LimitListStates(false, false))

    override fun onFirstResume() {
        // The title state is mapped off the caller thread and sent to the view.
        disposables += Single.fromCallable { mapper.mapToTitleState(argsData) }
            .observeOn(schedulers().main)
            .subscribe(view::sendStates, Timber.Forest::e)
        // A fresh relay is needed so that a rebuild after a failed fetch does not subscribe
        // combineLatest to a terminated subject and fail at once.
        limitsRelay = BehaviorSubject.create<List<PlayerLimit>>()
        // Emits once all three sources have emitted, then on any change, so nothing renders before
        // the first successful fetch; distinctUntilChanged drops a state equal to the last one.
        val uiStates = Observables.combineLatest(
            limitsRelay,
            userFeatureAccountConfigProvider.configFlow.asObservable(),
            statesSubject
        )
            .observeOn(schedulers().main)
            .map(LimitListStateMapper(this))
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
        // An error from any source ends this subscription and goes to handleError.
        disposables += e_2.C0(uiStates, view).subscribe(
            { sendUiState(uiState = it) },
            { handleError(it) }
        )
        refreshLimits()
    }

    override fun onDestroyView() {
    }

    internal fun refreshLimits() {
        // After a failed fetch the relay holds an error, so onFirstResume replaces it and calls
        // this method again, which then fetches into the new relay.
        if (limitsRelay.hasThrowable()) {
            onFirstResume()
            return
        }
        // A result replaces the relay's list and re-renders; a failure terminates the relay and
        // reaches handleError through the pipeline.
        disposables += limitsManager.fetchLimits(useCache = false)
            .subscribe(limitsRelay::onNext, limitsRelay::onError)
    }

    internal fun isLoading(): Boolean {
        val state = statesSubject.state
        // True while either flag is set; period clicks are ignored then.
        return state.isLimitUiListLoading || state.isHighestPeriodLoading
    }

    /**
     * Asks the fragment for a confirmation dialog; for example, isActive false picks
     * popup_limit_deactivate_body, filled with the status label, and button_deactivate_limit.
     */
    internal fun updateLimitStatus(
        limitStatusType: LimitStatusViewModelType,
        isActive: Boolean
    ) {
        // Activation shows the dialog at once, deactivation after one second
        disposables += Observable.timer(
            if (isActive) 0L else 1L,
            TimeUnit.SECONDS,
            schedulers().main
        ).subscribe(
            {
                (view as UserAccountListFragment).inflateDialog(
                    AlertDialogData(
                        viewModel = AlertInfoViewModel(
                            title = mapper.formatSpannable(
                                key = if (isActive)
                                    "popup_limit_activate_body" else "popup_limit_deactivate_body",
                                formatArgs = listOf(mapper.label(type = limitStatusType))
                            ),
                            sentenceTitle = "",
                            description = null,
                            primaryButtonLabel = mapper.formatSpannable(
                                key = if (isActive)
                                    "button_activate_limit" else "button_deactivate_limit"
                            ),
                            isPrimaryButtonImportant = false,
                            secondaryButtonLabel = mapper.formatSpannable(
                                key = "button_cancel"
                            ),
                            tag = "active",
                            dataBundle = Bundle().apply {
                                // These two values form the bundle that the dialog's primary
                                // button sends as the fragment result under the LimitActiveToggled
                                // name.
                                putParcelable("limitStatusType", limitStatusType)
                                putBoolean("isActive", isActive)
                            },
                            reportScreenName = null,
                            type = LimitListEvents.LimitActiveToggled.name
                        )
                    )
                )
            },
            Timber.Forest::e
        )
    }
    /** The list waits for (or no longer waits for) the server while a status's limits are cancelled. */
    internal fun setStatusLoading(type: LimitStatusViewModelType, isLoading: Boolean) {
        // Only the list flag changes; the store update re-emits through combineLatest, and
        // isLoading blocks period clicks meanwhile.
        statesSubject.updateState { it.copy(isLimitUiListLoading = isLoading) }
    }

    /** Shows the list's rows. */
    internal fun sendUiState(uiState: LimitListUiState) {
        view.render(uiState, null)
    }

    /** A failed list: a new fetch starts and the generic error shows, as the state mapper does on errors. */
    internal fun handleError(error: Throwable) {
        Timber.e(error)
        // If the failure came from the fetch, the relay holds the error, so this refresh rebuilds
        // the pipeline before the snackbar shows.
        LimitListStateMapper(this).accept(error)
    }

    /** The header's text carries no link of its own here. */
    override fun onHeaderLinkClick(uiState: LimitListHeaderUiState) {}

    /** A period row opens the limit details of this kind and that period, unless the list is loading. */
    override fun onPeriodGroupClick(uiState: LimitListPeriodGroupUiState) {
        if (!isLoading()) {
            UiHelpers.navigate(view, UserScreenType.RESPONSIBLE_GAMBLING_LIMIT_DETAILS, DalvaNixArgsData(argsData.viewModelType, uiState.timeType), 4)
        }
    }
}
