package app.ixrotra

import app.analytics.user.WelmeRixEventLogger
import app.content.LaunchConfigProvider
import app.featureflags3.UserFeatureBonusConfigProvider
import app.presentation.base.InteractorPresenter
import app.state.ParcelableStateStore
import app.ui.comparators.StyledTextFormatter
import com.norrivia.user.data.rest.model.AvailableBonus
import com.norrivia.user.feature.bonus.welcomebonusdialog.model.WelmeRixState
import com.norrivia.user.feature.bonus.welcomebonusdialog.model.WelmeRixViewState
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.asObservable
import app.navigation4.FragmentCallbacks
import app.consent.UserManager
import app.consent.UserRepository
import welmerix.ui.WelmeRixUiState
import brivomex.BonusStatusSource

/**
 * ViewModel for the Welcome Bonus Dialog.
 * Fetches and shows welcome bonus details in the dialog.
 */
class WelmeRixViewModel(
    val userManager: UserManager,
    val welmeRixInteractor: BonusStatusSource,
    val mapper: StyledTextFormatter,
    val configProvider: UserFeatureBonusConfigProvider,
    val analyticsEventLogger: WelmeRixEventLogger,
) : InteractorPresenter<WelmeRixView>(), FragmentCallbacks {

    /**
     * Set only from non-empty lists by WelmeRixDataConsumer; it stays null until then.
     */
    var bonuses: List<AvailableBonus>? = null
    val state = ParcelableStateStore(
        initialState = WelmeRixState(null, WelmeRixViewState.FULL_CONTENT),
    )

    /**
     * Order matters here. WelmeRixDataConsumer runs before observeOn, so bonuses is set before
     * the handler maps on the io scheduler. The type consumer then sees the mapped state.
     */
    override fun onFirstResume() {
        val uiState = Observables.combineLatest(
            state,
            welmeRixInteractor.subject,
            configProvider.configFlow.asObservable(),
        ).doOnNext(
            WelmeRixDataConsumer(this, 0)
        ).observeOn(Schedulers.io()).map(
            WelmeRixActionHandler2(this, 0)
        ).doOnNext(
            WelmeRixTypeConsumer(this, 0)
        )

        uiState.subscribeObservable({ view().restoreState(it as WelmeRixUiState) })

        // The first logged-out session (the user signed out) reaches WelmeRixActionHandler, which closes the dialog.
        // firstOrError fails if the stream completes without one.
        (userManager as UserRepository)
            .getLoginEventsOnIo().filter(OtherBonusTypeFinder.predicate)
            .firstOrError()
            .subscribeSingle(WelmeRixActionHandler(this, 0))
    }
}
