/*
 * Builds the objects a Koin scope hands out for survey, offer, search, version, dice and
 * client-metrics screens, and also serves as a few two-argument callbacks, all from one class
 * whose integer tag picks the branch. Definition branches cast the first argument to the scope and
 * pull each dependency with scope.get, so every dependency a branch asks for must already be
 * registered or the lookup throws. Several branches read gamingRepository or
 * networkClientMetricsRepository from a container resolved from the same scope, which ties the
 * repositories, presenters and view models to whatever container instance that scope returns. The
 * fragment-backed view models also need the fragment passed as the first definition parameter.
 */
package app.di.definitions2

import android.content.Context
import android.os.Parcelable
import appconfig.ConfigRepository
import vendorinfo.AppContextHolder
import section.CacheEvictionPolicy
import section.CacheLayer
import app.casino.config.ConfigProvider
import providers.UserProvider
import casino.mapping.CasinoConfigViewModel
import com.norrivia.activity.splash.BoundReferenceInvoker
import com.norrivia.casino.feature.search.model.SearchArgsData
import com.norrivia.multiplatform.data.core.clientmetrics.di.ClientMetricsContainer
import com.norrivia.multiplatform.data.gaming.offer.data.model.IxvaZoApiConfiguration
import com.norrivia.multiplatform.data.gaming.offer.di.IxvaZoContainer
import com.norrivia.survey.domain.model.Question
import com.norrivia.version.feature.model.VersionArgsData
import network.NetworkMonitor
import dice.DiceAppBarMapper
import dice.DiceScreenMapper
import app.dice.DiceViewModel
import app.integration.UserStateProvider
import app.integration.UserInboxObservable
import app.renterio.RenteRioChecker
import app.featureflags.FeatureFlagManager
import app.casino.gamemapper.GameItemMapper
import org.koin.core.scope.Scope as DiScope
import casino.interceptor.CasinoUserInterceptor
import quavera.QuaveRaViewModel
import app.casino.mapper2.QuaveRaAppBarMapper
import app.casino.mapper2.QuaveRaSectionsMapper
import localization3.TextFormatter
import network.metrics.ClientMetricsSender
import network.metrics.NetworkClientMetricsInterceptor
import network.metrics.NetworkClientMetricsViewModel
import analytics3.MetricsLocalCache
import shellapi.ApiHeaderProvider
import app.config.RemoteConfigManager
import casino.offer.IxvaZoErrorMapper
import offerinput.IxvaZoPresenterInput
import app.gaming.offers.GamingRepositoryWithExperiment as IxvaZoPresenter
import org.koin.core.parameter.ParametersHolder
import storage.PreferenceStore
import qualifiers.CommonQualifiers
import recentwinners.RecentWinnerUiState
import app.notifications.ReferenceDispatcher
import search.SearchFragment
import search.SearchViewModel
import search2.SearchErrorMapper
import search2.SearchHeaderMapper
import search2.SearchScreenMapper
import app.gaming.offer2.IxvaZoRepositoryOwner
import app.gaming.offer2.IxvaZoRepositoryWrapper
import session.SessionManager
import app.survey3.SurveyPage
import surveystate.SurveyStatusHolder
import support.CheckActiveSurveyUseCase
import app.theme3.ThemeResolver
import casino.analytics.tracking.GamingClickTracker
import transactions.uistate.UserTransactionUiState
import transactionsmenu.UserTransactionsMenu
import versionapi.VersionAnalytics
import app.version.dialog.VersionFragment
import app.version.dialog.VersionScreenViewModel
import app.version.state.VersionRepository
import versionupdate.VersionUpdateUseCase

/**
 * Groups dependency definitions and small two-argument callbacks; [value] selects which one runs.
 * For definitions the first argument is the resolving scope and the second its parameters.
 */
class ModuleDefinitionFactory(@JvmField val value: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Each branch casts its arguments to the types it expects, so a tag paired with the wrong
     * arguments fails with ClassCastException rather than returning null; every branch returns a
     * value and none falls through.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (value) {
            // The use case is resolved but not passed on, so this definition still fails if no
            // CheckActiveSurveyUseCase is registered; the holder is always built with 0.
            0 -> {
                val scope = first as DiScope
                scope.get<CheckActiveSurveyUseCase>(CheckActiveSurveyUseCase::class, null, null)
                return SurveyStatusHolder(0)
            }
            // A new container with a null argument is created on each call; how often that happens
            // depends on how the definition is registered.
            1 -> return IxvaZoContainer(null)
            // The callback passed third is bound to the container resolved here, so configuration
            // updates from the view model go to that same instance.
            2 -> {
                val scope = first as DiScope
                val holder: IxvaZoContainer = scope.get(IxvaZoContainer::class, null, null)
                return CasinoConfigViewModel(
                    scope.get(ConfigProvider::class, null, null),
                    scope.get(UserProvider::class, null, null),
                    ReferenceDispatcher(1, holder, IxvaZoContainer::class.java, "updateApiConfiguration", "updateApiConfiguration(Lcom/norrivia/multiplatform/network/configuration/ApiConfiguration;)V", 0, 28),
                    scope.get(CasinoUserInterceptor::class, null, null)
                )
            }
            // The presenter input takes its repository from the container, not from a separate
            // definition, so it shares state with branches 18, 19 and 21.
            3 -> {
                val scope = first as DiScope
                val repo = scope.get<IxvaZoContainer>(IxvaZoContainer::class, null, null).gamingRepository
                return IxvaZoPresenterInput(repo, scope.get(RenteRioChecker::class, null, null))
            }
            // Dependencies are resolved in one order but passed in another: the click tracker goes
            // fourth, ahead of the config, user and header providers.
            4 -> {
                val scope = first as DiScope
                val presenterInput: IxvaZoPresenterInput = scope.get(IxvaZoPresenterInput::class, null, null)
                val appBarMapper: QuaveRaAppBarMapper = scope.get(QuaveRaAppBarMapper::class, null, null)
                val sectionsMapper: QuaveRaSectionsMapper = scope.get(QuaveRaSectionsMapper::class, null, null)
                val configProvider: ConfigProvider = scope.get(ConfigProvider::class, null, null)
                val userProvider: UserProvider = scope.get(UserProvider::class, null, null)
                val headerProvider: ApiHeaderProvider = scope.get(ApiHeaderProvider::class, null, null)
                val clickTracker: GamingClickTracker = scope.get(GamingClickTracker::class, null, null)
                return QuaveRaViewModel(
                    presenterInput,
                    appBarMapper,
                    sectionsMapper,
                    clickTracker,
                    configProvider,
                    userProvider,
                    headerProvider
                )
            }
            // Same four dependencies as the dice mapper in branch 23.
            5 -> {
                val scope = first as DiScope
                return QuaveRaSectionsMapper(
                    scope.get(TextFormatter::class, null, null),
                    scope.get(CacheLayer::class, null, null),
                    scope.get(CacheEvictionPolicy::class, null, null),
                    scope.get(IxvaZoErrorMapper::class, null, null)
                )
            }
            // Branches 6, 20 and 24 are identical: each returns the SessionManager registered
            // under CommonQualifiers.qualifier, not an unqualified one.
            6 -> return (first as DiScope).get(SessionManager::class, CommonQualifiers.qualifier, null)
            // Wraps the scope's Context; branch 8 then asks for this holder as well as the raw
            // Context.
            7 -> return AppContextHolder((first as DiScope).get(Context::class, null, null))
            8 -> {
                val scope = first as DiScope
                return ConfigRepository(
                    scope.get(Context::class, null, null),
                    scope.get(PreferenceStore::class, null, null),
                    scope.get(AppContextHolder::class, null, null),
                    scope.get(NetworkMonitor::class, null, null)
                )
            }
            // Callback, not a definition: the first argument must be an Int and the second a
            // Question.
            9 -> return SurveyPage(first as Int, (second as Question))
            // Tags 10, 11 and 12 share one comparison and return a Boolean that depends only on
            // userCookie, so two configurations with the same cookie but other differing fields
            // count as equal.
            10, 11, 12 -> {
                val configuration = first as IxvaZoApiConfiguration
                val configuration2 = second as IxvaZoApiConfiguration
                return configuration.userCookie == configuration2.userCookie
            }
            // Adds the winner's id to the running value: with 5 as the first argument and a winner
            // whose winnerId is 3, it returns 8.
            13 -> {
                return (first as Int).plus((second as RecentWinnerUiState).winnerId)
            }
            // The view model's arguments come from the fragment given as parameter 0, under the
            // key args_data. A missing bundle or missing entry throws IllegalStateException with
            // the message shown; a Parcelable of another type fails at the cast to VersionArgsData
            // instead.
            14 -> {
                val scope = first as DiScope
                val params = second as ParametersHolder
                val instance: VersionFragment = params.elementAt(0, VersionFragment::class)
                val args = instance.getArguments()
                check(args != null) { "Fragment args missing." }
                val arg = args.getParcelable<Parcelable>("args_data")
                check(arg != null) { "Fragment args missing." }
                return VersionScreenViewModel(
                    arg as VersionArgsData,
                    scope.get(VersionRepository::class, null, null),
                    scope.get(VersionUpdateUseCase::class, null, null),
                    scope.get(VersionAnalytics::class, null, null)
                )
            }
            // Needs only the text formatter and theme resolver; branch 14 resolves it for the
            // version screen.
            15 -> {
                val scope = first as DiScope
                return VersionRepository(
                    scope.get(TextFormatter::class, null, null),
                    scope.get(ThemeResolver::class, null, null)
                )
            }
            // Same argument-reading steps as branch 14, with a SearchFragment at parameter 0 and
            // SearchArgsData expected under args_data.
            16 -> {
                val scope = first as DiScope
                val params = second as ParametersHolder
                val instance2: SearchFragment = params.elementAt(0, SearchFragment::class)
                val args = instance2.getArguments()
                check(args != null) { "Fragment args missing." }
                val arg = args.getParcelable<Parcelable>("args_data")
                check(arg != null) { "Fragment args missing." }
                val data = arg as SearchArgsData
                val repo3: IxvaZoRepositoryOwner = scope.get(IxvaZoRepositoryOwner::class, null, null)
                val wrapper: IxvaZoRepositoryWrapper = scope.get(IxvaZoRepositoryWrapper::class, null, null)
                val headerMapper: SearchHeaderMapper = scope.get(SearchHeaderMapper::class, null, null)
                val screenMapper: SearchScreenMapper = scope.get(SearchScreenMapper::class, null, null)
                val configProvider: ConfigProvider = scope.get(ConfigProvider::class, null, null)
                val clickTracker: GamingClickTracker = scope.get(GamingClickTracker::class, null, null)
                // The click tracker is passed before the config provider, unlike the resolution
                // order above.
                return SearchViewModel(
                    data,
                    repo3,
                    wrapper,
                    headerMapper,
                    screenMapper,
                    clickTracker,
                    configProvider
                )
            }
            // Takes GameItemMapper and RemoteConfigManager besides the text formatter and error
            // mapper.
            17 -> {
                val scope = first as DiScope
                return SearchScreenMapper(
                    scope.get(TextFormatter::class, null, null),
                    scope.get(GameItemMapper::class, null, null),
                    scope.get(SearchErrorMapper::class, null, null),
                    scope.get(RemoteConfigManager::class, null, null)
                )
            }
            // Branches 18 and 19 wrap the same container's gamingRepository, so the owner and the
            // wrapper given to the search view model act on one repository.
            18 -> {
                val scope = first as DiScope
                val container: IxvaZoContainer = scope.get(IxvaZoContainer::class, null, null)
                return IxvaZoRepositoryOwner(container.gamingRepository)
            }
            19 -> {
                val scope = first as DiScope
                val response: IxvaZoContainer = scope.get(IxvaZoContainer::class, null, null)
                return IxvaZoRepositoryWrapper(response.gamingRepository)
            }
            20 -> return (first as DiScope).get(SessionManager::class, CommonQualifiers.qualifier, null)
            // IxvaZoPresenter is an alias for GamingRepositoryWithExperiment; it gets the
            // container's repository plus the RenteRioChecker, like branch 3.
            21 -> {
                val scope = first as DiScope
                val holder: IxvaZoContainer = scope.get(IxvaZoContainer::class, null, null)
                return IxvaZoPresenter(holder.gamingRepository, scope.get(RenteRioChecker::class, null, null))
            }
            // The user and header providers are cast to UserStateProvider and UserInboxObservable,
            // so the registered instances must implement those types or the cast throws.
            22 -> {
                val scope = first as DiScope
                val presenter: IxvaZoPresenter = scope.get(IxvaZoPresenter::class, null, null)
                val appBarMapper: DiceAppBarMapper = scope.get(DiceAppBarMapper::class, null, null)
                val screenMapper: DiceScreenMapper = scope.get(DiceScreenMapper::class, null, null)
                val configProvider: ConfigProvider = scope.get(ConfigProvider::class, null, null)
                val userProvider: UserProvider = scope.get(UserProvider::class, null, null)
                val headerProvider: ApiHeaderProvider = scope.get(ApiHeaderProvider::class, null, null)
                val clickTracker: GamingClickTracker = scope.get(GamingClickTracker::class, null, null)
                return DiceViewModel(
                    presenter,
                    appBarMapper,
                    screenMapper,
                    clickTracker,
                    configProvider,
                    userProvider as UserStateProvider,
                    headerProvider as UserInboxObservable
                )
            }
            // Same four dependencies as QuaveRaSectionsMapper in branch 5.
            23 -> {
                val scope = first as DiScope
                return DiceScreenMapper(
                    scope.get(TextFormatter::class, null, null),
                    scope.get(CacheLayer::class, null, null),
                    scope.get(CacheEvictionPolicy::class, null, null),
                    scope.get(IxvaZoErrorMapper::class, null, null)
                )
            }
            24 -> return (first as DiScope).get(SessionManager::class, CommonQualifiers.qualifier, null)
            // Callback that ignores the first argument and returns the menu's screenType.
            25 -> return (second as UserTransactionsMenu).screenType
            // Container for the client-metrics data, built with a null argument like the offer
            // container in branch 1.
            26 -> return ClientMetricsContainer(null)
            // The view model gets both the container's metrics repository and a reference bound to
            // the same container's update method, so both point at one instance.
            27 -> {
                val scope = first as DiScope
                val holder2: ClientMetricsContainer = scope.get(ClientMetricsContainer::class, null, null)
                val sender: ClientMetricsSender = scope.get(ClientMetricsSender::class, null, null)
                val featureFlagManager: FeatureFlagManager = scope.get(FeatureFlagManager::class, null, null)
                val metricsInterceptor: NetworkClientMetricsInterceptor = scope.get(NetworkClientMetricsInterceptor::class, null, null)
                val metricsCache: MetricsLocalCache = scope.get(MetricsLocalCache::class, null, null)
                return NetworkClientMetricsViewModel(
                    sender,
                    metricsInterceptor,
                    holder2.networkClientMetricsRepository,
                    BoundReferenceInvoker(1, holder2, ClientMetricsContainer::class.java, "updateApiConfiguration", "updateApiConfiguration(Lcom/norrivia/multiplatform/network/configuration/ApiConfiguration;)V", 0, 10),
                    featureFlagManager,
                    metricsCache
                )
            }
            // No dependencies; branch 27 resolves this type from the scope.
            28 -> return NetworkClientMetricsInterceptor()
            else -> return (second as UserTransactionUiState).id
        }
    }
}
