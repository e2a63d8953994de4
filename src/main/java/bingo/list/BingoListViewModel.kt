/*
 * Builds the bingo list screen on first resume from five streams: the selected filter, the
 * repository's bingo data, the launch config, the user state, and a one-second tick. These are fed
 * with BingoListErrorHandler as the function that builds a BingoInput, mapped by
 * BingoListStateMapper into a BingoListWrapper, and rendered by BingoListActionConsumer type 1.
 * Any error goes to BingoListErrorHandler, which shows an empty screen. Game taps are forwarded
 * through ReferenceDispatcher.
 */
package bingo.list

import analytics.casino.BingoAnalyticsEventLogger
import casino.CasinoUser
import app.bingo.state.BingoRepositoryImpl
import casino.analytics.tracking.GamingClickTracker as CasinoAnalyticsEventLogger
import com.norrivia.casino.feature.bingo.list.model.BingoListArgsData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.W_2
import io.reactivex.rxjava3.internal.operators.observable.v_2
import java.util.Objects
import java.util.concurrent.TimeUnit
import bingodata.BingoData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.rx3.asObservable
import app.bingo.format.BingoGameListMapper
import app.presentation.base.InteractorPresenter
import app.casino.config.ConfigProvider
import providers.UserProvider
import app.content.RemoteConfigFlows
import app.bingo.BingoRepository
import io.reactivex.rxjava3.kotlin.plusAssign
import app.navigation4.NavigationHandler
import app.integration.UserStateProvider
import app.notifications.ReferenceDispatcher
import bingoui.BingoGameItem

class BingoListViewModel(
    configProvider: ConfigProvider,
    repository: BingoRepository,
    mapper: BingoGameListMapper,
    userProvider: UserProvider,
    bingoAnalyticsEventLogger: BingoAnalyticsEventLogger,
    casinoAnalyticsEventLogger: CasinoAnalyticsEventLogger,
    argsData: BingoListArgsData
) : InteractorPresenter<NavigationHandler>(), FlowEmitter, BingoListListener {

    val mapper: BingoGameListMapper
    val repository: BingoRepository
    val configProvider: ConfigProvider

    val argsData: BingoListArgsData
    val userProvider: UserProvider
    val bingoAnalyticsEventLogger: BingoAnalyticsEventLogger
    val casinoAnalyticsEventLogger: CasinoAnalyticsEventLogger
    init {
        this.configProvider = configProvider
        this.repository = repository
        this.mapper = mapper
        this.userProvider = userProvider
        this.bingoAnalyticsEventLogger = bingoAnalyticsEventLogger
        this.casinoAnalyticsEventLogger = casinoAnalyticsEventLogger
        this.argsData = argsData
    }

    /** A tapped room: launched, or a guest sent to log in first (ReferenceDispatcher 10). */
    override fun onBingoGameClicked(game: BingoGameItem) {
        ReferenceDispatcher(1, this, BingoListViewModel::class.java, "onBingoGameClicked", "onBingoGameClicked(Lbingoui/BingoGameItem;)V", 0, 10).invoke(game)
    }

    /**
     * Written by BingoListActionConsumer type 0 with each CasinoUser from the user stream.
     */
    var lastConfig: CasinoUser? = null

    /**
     * The whole pipeline is built and subscribed here, once per call.
     */
    override fun onFirstResume() {
        val selectedFilter = argsData.selectedFilter
        // A one-value stream, so the filter stays fixed at the argument's value for this
        // subscription.
        val filterObservable = flowOf(selectedFilter).asObservable()
        // Requires the repository to be a BingoRepositoryImpl and the provider to be
        // RemoteConfigFlows; any other implementation fails the cast with ClassCastException.
        val bingoDataObservable = ((repository as BingoRepositoryImpl).createStateHolder() as Flow<BingoData>).asObservable()
        val configObservable = (configProvider as RemoteConfigFlows).launchFlow.asObservable()
        val configConsumer = BingoListStateMapper(this)
        // No-op error and completion handlers are shared by the config and user side consumers.
        val onError = io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer<Throwable>()
        val onComplete = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        val configWithConsumer = v_2(configObservable, configConsumer, onError, onComplete)
        val userObservable = (userProvider as UserStateProvider).userIdState
        // Type 0 makes this consumer record each user in lastConfig as it passes through.
        val userConsumer = BingoListActionConsumer(this, 0)
        val userWithConsumer = v_2(userObservable, userConsumer, onError, onComplete)
        val unit = TimeUnit.MILLISECONDS
        val scheduler = Br.f_2.c
        // Fails fast with a NullPointerException naming the missing argument.
        Objects.requireNonNull(unit, "unit is null")
        Objects.requireNonNull(scheduler, "scheduler is null")
        // A one-second tick re-emits the combined input so the list is rebuilt periodically.
        val combinedObservable = gr.k_2.c(
            filterObservable,
            bingoDataObservable,
            configWithConsumer,
            userWithConsumer,
            Observable.interval(Math.max(0L, 0L), Math.max(0L, 1000L), unit, scheduler),
            BingoListErrorHandler(this)
        ).observeOn(scheduler)
        // A new mapper instance, used here through its apply function rather than its accept.
        val stateMapper = BingoListStateMapper(this)
        val mappedObservable = W_2(combinedObservable, stateMapper, 0).observeOn(fr.b_2.a())
        // Type 1 clears loading and renders the wrapper's list state.
        val finalConsumer = BingoListActionConsumer(this, 1)
        // An Rx onError ends this subscription, so after an error the list stops refreshing until
        // a new subscription is made.
        val errorConsumer = BingoListErrorHandler(this)
        val finalSubscription = mr.g_2(finalConsumer, errorConsumer, onComplete)
        mappedObservable.subscribe(finalSubscription)
        // Kept in disposables so the subscription can be disposed together with the presenter's
        // others.
        disposables += finalSubscription
    }
}
