/*
 * Builds the objects a Koin container hands out, one kind per instance of this class, chosen by
 * the fixed definitionId. When Koin calls invoke with a scope, the matching branch pulls each
 * collaborator out of that scope by class, casts it, and constructs the result. Several branches
 * read back types that other ids of this same class construct, so the branches form chains: the
 * migration manager (0) feeds the notification setters (4, 5), ContentMapper (6) and the config
 * fetcher (9) feed the presenter (10), and the feature-flag pieces (16–21) feed the use cases (22
 * onward). The parameters argument is never read, so every input has to come from scope
 * definitions.
 */
package injection

import android.content.Context

import com.google.gson.Gson

import com.norrivia.notifications.pref.NotificationPreferenceManager
import com.norrivia.notifications.pref.NotificationPreferenceMigrationManager

import com.norrivia.tooltip.TooltipPreferenceManager
import com.norrivia.tooltip.TooltipRepository
import com.norrivia.tooltip.TooltipTextProvider

import com.norrivia.user.feature.money.transactions.navigation.UserTransactionsArgsData

import featureflagcache.FeatureFlagCache
import featureflagdata.DefaultFeatureFlagRepository
import featureflagmapping.DefaultFeatureFlagMapper
import featureflagmapping.FeatureFlagMapper
import featureflagpreferences.PreferencesDataSource
import featureflag.repository.FeatureFlagRepository
import featureflagsource.FeatureFlagDataSource
import featureflagsource.GsonFeatureFlagDataSource
import featureflagstorage.FeatureFlagLocalStore

import featureflagusecase.CheckProjectFeatureFlagUseCase
import featureflag2.GetFeatureFlagForProjectUseCase
import featureflagusecase.GetFeatureFlagUseCase
import featureflagusecase.GetFeatureFlagsUseCase
import featureflagusecase.GetProjectFeatureFlagValueUseCase
import featureflagusecase.ObserveProjectFeatureFlagUseCase
import featureflagusecase.ProjectFeatureFlagsUseCase
import featureflagusecase.ProjectFeatureFlagValuesUseCase

import geolocation.GeolocationRepository
import geolocation.GeolocationConfigFetcher
import geolocationdata.Repository
import geolocationdomain.GeolocationInteractor
import geolocationmapping.ContentMapper
import geolocationpresentation.GeolocationPresenter
import geolocationstate.GeolocationStatusProvider

import org.koin.core.parameter.ParametersHolder as InjectionParameters
import org.koin.core.scope.Scope as DiScope

import app.integration.NetworkClientFactory
import app.integration.NetworkClients

import kotlin.jvm.internal.Lambda

import localization.LocalizationManager

import notificationapi.NotificationApiConfig
import notificationmapping.NotificationMapper
import network.rest.DateAwareGsonRestClient
import app.notifications2.MatchesNotificationSetter
import app.notifications2.NotificationSettingsStore
import app.notifications2.TeamsNotificationSetter

import usecase.GetTransactionsMenuUseCase
import usecase.GetUserTransactionsUseCase
import usecase.CancelUserTransactionUseCase
import usecase.GetUserBetsTransactionsUseCase
import usecase.GetUserGameTransactionsUseCase
import usecase.GetUserGameVirtualTransactionsUseCase
import usecase.IsV2EnabledUseCase
import app.featureflags3.ConfigProvider

import app.transactions.menu.TransactionsMenuViewModel

import transactions2.UserTransactionsViewModel

/**
 * Dependency definitions gathered in one function type; [definitionId] selects which instance is built.
 */
class ServiceDefinitions(arity: Int, @JvmField val definitionId: Int) :
    Lambda<Any>(arity), Function2<DiScope, InjectionParameters, Any> {

    /**
     * Each lookup passes null for both the qualifier and the parameters, so only the unqualified
     * definition of a class is found. The untyped result is then cast. A missing definition makes
     * the lookup throw, and a definition of another type makes the cast throw. In both cases no
     * instance is built.
     */
    override fun invoke(scope: DiScope, parameters: InjectionParameters): Any {
        // The id is set once in the constructor, so a given object always yields the same kind of
        // instance. Only 0 through 28 have their own branch. Any other value, negative ones
        // included, builds GetFeatureFlagsUseCase.
        return when (definitionId) {
            // ----- Notifications -----------------------------------------------------------------------------------
            0 -> {
                val context = scope.get<Any>(Context::class, null, null)
                val gson = scope.get<Any>(Gson::class, null, null)
                val notificationApiConfig = scope.get<Any>(NotificationApiConfig::class, null, null) as NotificationApiConfig
                // Context and Gson are resolved before the config, and only then cast. So a lookup
                // failure on the config surfaces before a wrong-type Context or Gson would.
                NotificationPreferenceMigrationManager(context as Context, gson as Gson, notificationApiConfig)
            }
            1 -> {
                val networkClientFactory = scope.get<Any>(NetworkClientFactory::class, null, null)
                val gson = scope.get<Any>(Gson::class, null, null) as Gson
                DateAwareGsonRestClient(networkClientFactory as NetworkClientFactory, gson)
            }
            2 -> NotificationMapper()
            3 -> {
                val context = scope.get<Any>(Context::class, null, null)
                val notificationPreferenceManager =
                    scope.get<Any>(NotificationPreferenceManager::class, null, null) as NotificationPreferenceManager
                NotificationSettingsStore(context as Context, notificationPreferenceManager)
            }
            // This setter is built with a starting value. Stored match preferences are used when
            // present. When none are stored, the list comes from the migration manager, and only
            // that list is passed to applyNotifications, which is resolved through the with
            // receiver.
            4 -> {
                val notificationPreferenceManager = scope.get<Any>(NotificationPreferenceManager::class, null, null)
                val notificationPreferenceManagerMigrationManager =
                    scope.get<Any>(NotificationPreferenceMigrationManager::class, null, null) as NotificationPreferenceMigrationManager
                // This bare cast is a statement on its own, so Kotlin smart-casts the val. That
                // lets the calls below use it as NotificationPreferenceManager without repeating
                // the cast.
                notificationPreferenceManager as NotificationPreferenceManager
                with(MatchesNotificationSetter(notificationPreferenceManager)) {

                    // Get matches and init in case of there are none
                    val notifications = notificationPreferenceManager.getMatchesNotifications()
                        ?: notificationPreferenceManagerMigrationManager.getMatchNotifications()
                            .also { applyNotifications(it) }

                    // The setter's subject gets the list in both cases, so it already holds a
                    // value before the setter reaches the container.
                    this.subject.onNext(notifications)

                    // with returns its block's last expression, so the configured setter itself
                    // becomes the instance.
                    this
                }
            }
            // Mirrors id 4 for teams. Stored team preferences win, the migration manager supplies
            // the list only when none are stored, and only that migrated list is applied.
            5 -> {
                val notificationPreferenceManager = scope.get<Any>(NotificationPreferenceManager::class, null, null)
                val notificationPreferenceManagerMigrationManager =
                    scope.get<Any>(NotificationPreferenceMigrationManager::class, null, null) as NotificationPreferenceMigrationManager
                notificationPreferenceManager as NotificationPreferenceManager
                with(TeamsNotificationSetter(notificationPreferenceManager)) {

                    // Get teams and init in case of there are none
                    val notifications = notificationPreferenceManager.getTeamsNotifications()
                        ?: notificationPreferenceManagerMigrationManager.getTeamNotifications()
                            .also { applyNotifications(it) }

                    this.subject.onNext(notifications)

                    this
                }
            }
            // ----- Geolocation -------------------------------------------------------------------------------------
            6 -> ContentMapper()
            7 -> {
                val repository = scope.get<Any>(Repository::class, null, null) as Repository
                GeolocationInteractor(repository)
            }
            8 -> {
                val geolocationRepository = scope.get<Any>(GeolocationRepository::class, null, null) as GeolocationRepository
                GeolocationStatusProvider(geolocationRepository)
            }
            9 -> {
                val networkClients = scope.get<Any>(NetworkClients::class, null, null)
                val gson = scope.get<Any>(Gson::class, null, null) as Gson
                GeolocationConfigFetcher(networkClients as NetworkClients, gson)
            }
            // ContentMapper and GeolocationConfigFetcher are built by ids 6 and 9 of this class.
            // They are read back here through the scope, not constructed inline.
            10 -> {
                val configFetcher = scope.get<Any>(GeolocationConfigFetcher::class, null, null)
                val geolocationRepository = scope.get<Any>(GeolocationRepository::class, null, null)
                val contentMapper = scope.get<Any>(ContentMapper::class, null, null) as ContentMapper
                GeolocationPresenter(
                    configFetcher as GeolocationConfigFetcher,
                    geolocationRepository as GeolocationRepository,
                    contentMapper,
                )
            }
            // ----- Tooltip -----------------------------------------------------------------------------------------
            11 -> {
                val localizationManager = scope.get<Any>(LocalizationManager::class, null, null) as LocalizationManager
                TooltipTextProvider(localizationManager, 0)
            }
            12 -> {
                // Depends on the provider that id 11 builds from LocalizationManager.
                val tooltipTextProvider = scope.get<Any>(TooltipTextProvider::class, null, null) as TooltipTextProvider
                TooltipRepository(tooltipTextProvider)
            }
            13 -> {
                val context = scope.get<Any>(Context::class, null, null)
                val gson = scope.get<Any>(Gson::class, null, null) as Gson
                TooltipPreferenceManager(context as Context, gson)
            }
            // ----- User transactions -------------------------------------------------------------------------------
            14 -> {
                val localizationManager = scope.get<Any>(LocalizationManager::class, null, null)
                val isV2Enabled = scope.get<Any>(IsV2EnabledUseCase::class, null, null)
                val getTransactionsMenuUseCase =
                    scope.get<Any>(GetTransactionsMenuUseCase::class, null, null) as GetTransactionsMenuUseCase
                // Arguments go in a different order from the lookups above. The menu use case is
                // second and the flag use case third, so reordering the lookups does not change
                // the call.
                TransactionsMenuViewModel(
                    localizationManager as LocalizationManager,
                    getTransactionsMenuUseCase,
                    isV2Enabled as IsV2EnabledUseCase,
                )
            }
            15 -> {
                // The transaction arguments are read as a scope definition, not from the ignored
                // parameters. The screen therefore needs UserTransactionsArgsData registered in
                // the scope before this view model is built.
                val args = scope.get<Any>(UserTransactionsArgsData::class, null, null)
                val localizationManager = scope.get<Any>(LocalizationManager::class, null, null)
                val configProvider = scope.get<Any>(ConfigProvider::class, null, null)
                val getUserTransactionsUseCase = scope.get<Any>(GetUserTransactionsUseCase::class, null, null)
                val betsUseCase = scope.get<Any>(GetUserBetsTransactionsUseCase::class, null, null)
                val gameUseCase = scope.get<Any>(GetUserGameTransactionsUseCase::class, null, null)
                val virtualUseCase = scope.get<Any>(GetUserGameVirtualTransactionsUseCase::class, null, null)
                // Eight lookups run in sequence before construction. The first one that cannot be
                // resolved or cast stops the build, and the lookups after it are never made.
                val cancelUseCase = scope.get<Any>(CancelUserTransactionUseCase::class, null, null) as CancelUserTransactionUseCase
                UserTransactionsViewModel(
                    args as UserTransactionsArgsData,
                    localizationManager as LocalizationManager,
                    configProvider as ConfigProvider,
                    getUserTransactionsUseCase as GetUserTransactionsUseCase,
                    betsUseCase as GetUserBetsTransactionsUseCase,
                    gameUseCase as GetUserGameTransactionsUseCase,
                    virtualUseCase as GetUserGameVirtualTransactionsUseCase,
                    cancelUseCase,
                )
            }
            // ----- Feature flags -----------------------------------------------------------------------------------
            16 -> {
                // Wraps the preferences data source that id 19 builds with no arguments.
                val preferencesDataSource = scope.get<Any>(PreferencesDataSource::class, null, null) as PreferencesDataSource
                FeatureFlagLocalStore(preferencesDataSource)
            }
            17 -> {
                val gson = scope.get<Any>(Gson::class, null, null) as Gson
                // Gson is the only input here. Id 20 later reads this object back as
                // FeatureFlagDataSource.
                GsonFeatureFlagDataSource(gson)
            }
            18 -> DefaultFeatureFlagMapper()
            19 -> PreferencesDataSource()
            20 -> {
                val dataSource = scope.get<Any>(FeatureFlagDataSource::class, null, null)
                val mapper = scope.get<Any>(FeatureFlagMapper::class, null, null) as FeatureFlagMapper
                // Combines the data source and the mapper from ids 17 and 18, looked up through
                // their interface types. The result is what ids 22 and 28 resolve as
                // FeatureFlagRepository.
                DefaultFeatureFlagRepository(dataSource as FeatureFlagDataSource, mapper)
            }
            21 -> FeatureFlagCache()
            22 -> {
                val repository = scope.get<Any>(FeatureFlagRepository::class, null, null) as FeatureFlagRepository
                // The repository-backed use case built here is the shared input for ids 23 to 27.
                GetFeatureFlagForProjectUseCase(repository)
            }
            23 -> {
                val getFeatureFlagForProjectUseCase =
                    scope.get<Any>(GetFeatureFlagForProjectUseCase::class, null, null) as GetFeatureFlagForProjectUseCase
                CheckProjectFeatureFlagUseCase(getFeatureFlagForProjectUseCase)
            }
            24 -> {
                val getFeatureFlagForProjectUseCase =
                    scope.get<Any>(GetFeatureFlagForProjectUseCase::class, null, null) as GetFeatureFlagForProjectUseCase
                ObserveProjectFeatureFlagUseCase(getFeatureFlagForProjectUseCase)
            }
            25 -> {
                // Resolved although the instance is built without it
                scope.get<Any>(GetFeatureFlagForProjectUseCase::class, null, null) as GetFeatureFlagForProjectUseCase
                // The lookup above still runs first. So this instance can only be built when a
                // GetFeatureFlagForProjectUseCase definition resolves to that type, even though
                // nothing is passed on.
                ProjectFeatureFlagsUseCase()
            }
            26 -> {
                // Resolved although the instance is built without it
                scope.get<Any>(GetFeatureFlagForProjectUseCase::class, null, null) as GetFeatureFlagForProjectUseCase
                // Same rule as id 25: the unused lookup must succeed, or construction never runs.
                ProjectFeatureFlagValuesUseCase()
            }
            27 -> {
                val getFeatureFlagForProjectUseCase =
                    scope.get<Any>(GetFeatureFlagForProjectUseCase::class, null, null) as GetFeatureFlagForProjectUseCase
                GetProjectFeatureFlagValueUseCase(getFeatureFlagForProjectUseCase)
            }
            28 -> {
                val repository = scope.get<Any>(FeatureFlagRepository::class, null, null) as FeatureFlagRepository
                // Reads the repository directly, without going through the project use case from
                // id 22.
                GetFeatureFlagUseCase(repository)
            }
            else -> {
                // Resolved although the instance is built without it
                scope.get<Any>(FeatureFlagRepository::class, null, null) as FeatureFlagRepository
                // Reached by every id outside 0–28. The repository lookup above must succeed
                // first, even though the use case is built without arguments.
                GetFeatureFlagsUseCase()
            }
        }
    }
}
