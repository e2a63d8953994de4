/*
 * Loads the logged-in user and the account feature config, turns each pair into the withdrawal
 * form's UiState through FenretiaWithdrawStateMapper and delivers it to the fragment on the main
 * thread. The mapper also stores the pair on this presenter, so userInfo and configState exist
 * only after the first pair has been mapped. The fragment reads stateSubject separately.
 */
package fenretia.view

import app.analytics.user.UserEventLogger
import app.logging.ErrorLogger
import app.consent.SeonFraudService
import app.consent.UserManager
import app.consent.UserRepository
import app.consumers.ViewStateConsumer
import app.content.LaunchConfigProvider
import app.disposables.plusAssign
import app.featureflags3.ConfigProvider
import app.featureflags3.UserFeatureAccountConfig
import logging.Logger
import app.navigation4.FragmentCallbacks
import hostapi.ApiErrorMapper
import app.presentation.base.InteractorPresenter
import app.state.ParcelableStateStore
import app.user.session.UserSession
import com.norrivia.user.feature.money.fenretia.model.BrileVioArgsData
import com.norrivia.user.feature.money.fenretia.model.BrileVioState
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.W_2
import kotlinx.coroutines.rx3.asObservable
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import app.bonus.card.LocalizedResourceHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Withdrawal presenter. Its view state comes from login state and config through
 * FenretiaWithdrawStateMapper.
 */
class FenretiaWithdrawPresenter(
    val userManager: UserManager,
    val userFeatureAccountConfigProvider: ConfigProvider,
    val mapper: LocalizedResourceHolder,
    val argsData: BrileVioArgsData,
    val seonManager: SeonFraudService,
    val analyticsEventLogger: UserEventLogger,
    val inAppReviewProvider: ApiErrorMapper,
) : InteractorPresenter<Any>(), FragmentCallbacks {
    /**
     * Both fields are assigned by FenretiaWithdrawStateMapper.apply.
     */
    lateinit var userInfo: UserSession
    /**
     * Reading configState before the first mapping throws UninitializedPropertyAccessException,
     * and unlike userInfo it has no null-returning accessor.
     */
    lateinit var configState: UserFeatureAccountConfig

    /** The logged-in user the form is filled from, once the state mapper has set it. */
    val user: UserSession? get() = if (this::userInfo.isInitialized) userInfo else null
    /**
     * Starts from BrileVioState(false). The fragment combines it with form validity to
     * drive the submit button.
     */
    val stateSubject = ParcelableStateStore(BrileVioState(false))

    /**
     * Nothing reaches the view until both sources have emitted once, and every later emission of
     * either rebuilds the whole UiState. Subscription to the sources is made on io.
     */
    override fun onFirstResume() {
        val loginState = (userManager as UserRepository).observeUser()
        val config = userFeatureAccountConfigProvider.configFlow.asObservable()
        val combined = Observables.combineLatest(loginState, config)
        val subscribed = combined.subscribeOn(Schedulers.io())
        val observable = W_2(subscribed, FenretiaWithdrawStateMapper(this), 0)
            .observeOn(AndroidSchedulers.mainThread())
        // getView must return a FenretiaWithdrawFragment here, or the cast throws.
        val fragment = getView() as FenretiaWithdrawFragment
        // A logged error disposes this observer, so later user or config changes no longer reach
        // the view.
        val observer = LambdaObserver(
            ViewStateConsumer(25, fragment),
            ErrorLogger(Logger.instance, 24),
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        observable.subscribe(observer)
        disposables += observer
    }
}
