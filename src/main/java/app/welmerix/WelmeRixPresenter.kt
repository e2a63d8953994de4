/*
 * Drives the welcome-bonus sheet by combining the available bonuses, the bonus feature config and
 * a local state store. The combined values are mapped on the io scheduler into a UI state, which
 * is then pushed. Actions update the store, and each update makes the stream map again. On accept,
 * the presenter claims the selected bonus, or declines once the user has confirmed with a second
 * press. Claims and declines show loading while they run and send failures to handleError.
 */
package app.welmerix

import app.analytics.user.WelmeRixEventLogger
import app.bonus3.BonusPagerStateMapper
import app.effect.RxInteractorViewModel
import app.featureflags3.UserFeatureBonusConfigProvider
import app.screen.NavigationEvent
import app.state.ParcelableStateStore
import bingo.list.PushState
import brivomex.BonusStatusSource
import com.norrivia.user.data.rest.model.AvailableBonus
import com.norrivia.user.data.rest.model.AvailableBonusType
import com.norrivia.user.feature.bonus.v3.welcome.model.WelmeRixState
import com.norrivia.user.feature.bonus.welcomebonusdialog.model.WelmeRixType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.kotlin.Observables
import kotlinx.coroutines.rx3.asObservable

class WelmeRixPresenter(
    private val interactor: BonusStatusSource,
    private val configProvider: UserFeatureBonusConfigProvider,
    internal val mapper: BonusPagerStateMapper,
    internal val analyticsEventLogger: WelmeRixEventLogger
) : RxInteractorViewModel<BonusPageEvent>(), PushState {

    /**
     * Starts from an empty map, false and null. Every update re-emits into the combined stream
     * built in onInit.
     */
    private val welmeRixStore = ParcelableStateStore(
        WelmeRixState(
            emptyMap(),
            false,
            null
        )
    )
    /**
     * Cached from the bonus stream so that accept handling and findBonusType can turn a position
     * or a code into a bonus. It stays null until the first list arrives.
     */
    private var availableBonuses: List<AvailableBonus>? = null

    override fun onInit() {
        // combineLatest emits only after all three sources have emitted once, and then again
        // whenever any of them changes.
        bindObservable(
            Observables.combineLatest(
                interactor.availableBonuses
                    .doOnNext { availableBonuses ->
                        this.availableBonuses = availableBonuses
                    },
                configProvider.configFlow.asObservable(),
                welmeRixStore
            )
                .observeOn(schedulers.io)
                .map { (availableBonuses, config, state) ->
                    mapper.transform(availableBonuses, config, state)
                }
        ) { uiState ->
            pushState(uiState)
        }
    }

    override fun handleAction(actionData: BonusPageEvent) {
        when (actionData) {
            is WelmeRixAction.SelectBonus -> welmeRixStore.updateState {
                // Adding a pair replaces any earlier state for the same bonus id.
                it.copy(bonusStates = it.bonusStates + (actionData.bonusId to actionData.bonusState))
            }

            is WelmeRixAction.BonusPageChange -> welmeRixStore.updateState {
                it.copy(selectedPosition = actionData.position)
            }

            WelmeRixAction.DoAccept -> {
                // With three bonuses, position 1 uses the id at index 1, while position 5, or no
                // list yet, gives decline_bonus. No position gives null.
                val selectedPosition = welmeRixStore.state.selectedPosition
                // A selected position without a matching bonus code counts as declining.
                val bonusCode = selectedPosition?.let {
                    (availableBonuses?.getOrNull(it)?.id ?: "decline_bonus")
                }

                // A null code means no page was selected, so the press does nothing.
                if (bonusCode != null) {
                    val isDeclineBonus = bonusCode == "decline_bonus"

                    // Declining takes two presses: the first only sets isDeclineConfirmed and the
                    // second calls declineBonus. Both analytics events are logged on each press.
                    if (isDeclineBonus) {
                        analyticsEventLogger.logWelmeRixEvent("NoBonus")
                        analyticsEventLogger.trackEvent(null, "WelmeRix_None")

                        when {
                            welmeRixStore.state.isDeclineConfirmed ->
                                interactor.declineBonus().subscribeWithLoading(::logBonusNoneAwarded)
                            else -> welmeRixStore.updateState { state -> state.copy(isDeclineConfirmed = true) }
                        }
                    } else {
                        // The type is null when the list is missing, the id is absent, or the type
                        // is neither sport nor casino. A null type skips the selection event, but
                        // the claim still runs.
                        val bonusType = findBonusType(bonusCode)

                        bonusType?.let {
                            val logValue = when (it) {
                                WelmeRixType.SPORT -> "Sport"
                                WelmeRixType.CASINO -> "Casino"
                                else -> "Other"
                            }
                            analyticsEventLogger.logWelmeRixEvent(logValue)
                        }

                        interactor.claimBonus(bonusCode).subscribeWithLoading {
                            // The type is looked up again from the cached list when the claim
                            // completes, so it can be null here too.
                            analyticsEventLogger.logWelmeRixAwarded(findBonusType(bonusCode))
                            // The bonus is the player's: the sheet closes.
                            emitEvent(NavigationEvent.CLOSE)
                        }
                    }
                }
            }
        }
    }

    internal fun findBonusType(bonusCode: String): WelmeRixType? {
        val availableBonusType = availableBonuses?.find { it.id == bonusCode }?.type

        return when (availableBonusType) {
            AvailableBonusType.SPORT -> WelmeRixType.SPORT
            AvailableBonusType.CASINO -> WelmeRixType.CASINO
            else -> null
        }
    }

    /** Shows the sheet's state (the handler of the mapped state stream hands it here). */
    internal fun renderState(state: WelmeRixUiStateHolder) = pushState(state)

    /** A failed claim or decline shows the unknown error and closes the sheet. */
    override fun handleError(error: Throwable) {
        super.handleError(error)
        WelmeRixHandler(this, 1).invoke(error)
    }

    /**
     * A separate method so that it can be passed by reference to subscribeWithLoading.
     */
    private fun logBonusNoneAwarded() {
        analyticsEventLogger.logBonusNoneAwarded()
    }

    fun Completable.subscribeWithLoading(onComplete: () -> Unit) {
        // doFinally runs on completion, on error and on disposal, so the loading shown at
        // subscribe is hidden in every case. Errors go to handleError.
        val completable = doOnSubscribe { showLoading() }
            .doFinally { hideLoading() }
        bindCompletable(completable, { onComplete() }, { error -> handleError(error) })
    }
}
