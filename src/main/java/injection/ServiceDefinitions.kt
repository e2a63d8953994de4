package injection

import android.content.Context

import analytics.AnalyticsSession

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
import transactionsdomain.TransactionDetailsMapper
import transactionsdomain.TransactionsFilterMapper
import transactionsdomain.TransactionsHeaderMapper
import transactionsdomain.TransactionsMapper
import transactionsdomain.TransactionsMenuMapper

import app.transactions.menu.TransactionsMenuViewModel

import transactions2.UserTransactionsViewModel

/**
 * Dependency definitions gathered in one function type; [definitionId] selects which instance is built.
 */
class ServiceDefinitions(arity: Int, @JvmField val definitionId: Int) :
    Lambda<Any>(arity), Function2<DiScope, InjectionParameters, Any> {

    /**
     * The parameters argument is never read. Every input comes from scope, looked up by class with
     * no qualifier and no parameters, and each result is cast with `as`, so a binding of another
     * type fails here with a ClassCastException.
     */
    override fun invoke(scope: DiScope, parameters: InjectionParameters): Any {
        // Ids 0 to 28 each map to one fixed definition, and any other id falls to else and builds
        // GetFeatureFlagsUseCase. A new definition needs its own branch above else, or its id
        // silently yields that use case.
        return when (definitionId) {
            // ----- Notifications -----------------------------------------------------------------------------------
            0 -> {
                val context = scope.get(Context::class, null, null)
                val gson = scope.get(Gson::class, null, null)
                val notificationApiConfig = scope.get(NotificationApiConfig::class, null, null) as NotificationApiConfig
                NotificationPreferenceMigrationManager(context as Context, gson as Gson, notificationApiConfig)
            }
            1 -> {
                val networkClientFactory = scope.get(NetworkClientFactory::class, null, null)
                val gson = scope.get(Gson::class, null, null) as Gson
                DateAwareGsonRestClient(networkClientFactory as NetworkClientFactory, gson)
            }
            2 -> NotificationMapper()
            3 -> {
                val context = scope.get(Context::class, null, null)
                val notificationPreferenceManager =
                    scope.get(NotificationPreferenceManager::class, null, null) as NotificationPreferenceManager
                NotificationSettingsStore(context as Context, notificationPreferenceManager)
            }
            4 -> {
                // The migration manager is resolved even when stored matches exist, so definition
                // 0 and its Context, Gson and NotificationApiConfig must be resolvable whenever
                // this setter is built.
                val notificationPreferenceManager = scope.get(NotificationPreferenceManager::class, null, null)
                val notificationPreferenceManagerMigrationManager =
                    scope.get(NotificationPreferenceMigrationManager::class, null, null) as NotificationPreferenceMigrationManager
                // This bare cast smart-casts the local for the rest of the branch. Without it the
                // setter constructor and getMatchesNotifications would not type-check against the
                // untyped scope result.
                notificationPreferenceManager as NotificationPreferenceManager
                // Inside with, applyNotifications and subject refer to the new setter, not the
                // preference manager.
                with(MatchesNotificationSetter(notificationPreferenceManager)) {

                    // Get matches and init in case of there are none
                    val notifications = notificationPreferenceManager.getMatchesNotifications()
                        ?: notificationPreferenceManagerMigrationManager.getMatchNotifications()
                            .also { applyNotifications(it) }

                    // The subject gets one value before the setter is returned: the stored
                    // matches, or the migrated ones. Only a null from the preference manager
                    // triggers migration; an empty stored value is kept as is. On migration,
                    // applyNotifications runs before this emit.
                    this.subject.onNext(notifications)

                    this
                }
            }
            5 -> {
                // Same contract as the matches setter, but for teams: the migration manager is
                // always resolved and migration only runs on a null stored value.
                val notificationPreferenceManager = scope.get(NotificationPreferenceManager::class, null, null)
                val notificationPreferenceManagerMigrationManager =
                    scope.get(NotificationPreferenceMigrationManager::class, null, null) as NotificationPreferenceMigrationManager
                // Smart-casts the local so the setter constructor and getTeamsNotifications
                // type-check.
                notificationPreferenceManager as NotificationPreferenceManager
                with(TeamsNotificationSetter(notificationPreferenceManager)) {

                    // Get teams and init in case of there are none
                    val notifications = notificationPreferenceManager.getTeamsNotifications()
                        ?: notificationPreferenceManagerMigrationManager.getTeamNotifications()
                            .also { applyNotifications(it) }

                    // The subject is seeded before return, with stored teams or, when none are
                    // stored, with the migrated ones already passed to applyNotifications.
                    this.subject.onNext(notifications)

                    this
                }
            }
            // ----- Geolocation -------------------------------------------------------------------------------------
            6 -> ContentMapper()
            7 -> {
                val repository = scope.get(Repository::class, null, null) as Repository
                GeolocationInteractor(repository)
            }
            8 -> {
                val geolocationRepository = scope.get(GeolocationRepository::class, null, null) as GeolocationRepository
                GeolocationStatusProvider(geolocationRepository)
            }
            9 -> {
                val networkClients = scope.get(NetworkClients::class, null, null)
                val gson = scope.get(Gson::class, null, null) as Gson
                GeolocationConfigFetcher(networkClients as NetworkClients, gson)
            }
            10 -> {
                // Depends on definition 9 for the fetcher and definition 6 for the mapper, so both
                // must be registered in the same scope chain.
                val configFetcher = scope.get(GeolocationConfigFetcher::class, null, null)
                val geolocationRepository = scope.get(GeolocationRepository::class, null, null)
                val contentMapper = scope.get(ContentMapper::class, null, null) as ContentMapper
                GeolocationPresenter(
                    configFetcher as GeolocationConfigFetcher,
                    geolocationRepository as GeolocationRepository,
                    contentMapper,
                )
            }
            // ----- Tooltip -----------------------------------------------------------------------------------------
            11 -> {
                val localizationManager = scope.get(LocalizationManager::class, null, null) as LocalizationManager
                TooltipTextProvider(localizationManager, 0)
            }
            12 -> {
                val tooltipTextProvider = scope.get(TooltipTextProvider::class, null, null) as TooltipTextProvider
                TooltipRepository(tooltipTextProvider)
            }
            13 -> {
                val context = scope.get(Context::class, null, null)
                val gson = scope.get(Gson::class, null, null) as Gson
                TooltipPreferenceManager(context as Context, gson)
            }
            // ----- User transactions -------------------------------------------------------------------------------
            14 -> {
                val localizationManager = scope.get(LocalizationManager::class, null, null)
                val menuMapper = scope.get(TransactionsMenuMapper::class, null, null)
                val getTransactionsMenuUseCase =
                    scope.get(GetTransactionsMenuUseCase::class, null, null) as GetTransactionsMenuUseCase
                TransactionsMenuViewModel(
                    localizationManager as LocalizationManager,
                    menuMapper as TransactionsMenuMapper,
                    getTransactionsMenuUseCase,
                )
            }
            15 -> {
                // The navigation args are taken from scope, not from parameters, so
                // UserTransactionsArgsData must be resolvable where this view model is requested.
                val args = scope.get(UserTransactionsArgsData::class, null, null)
                val localizationManager = scope.get(LocalizationManager::class, null, null)
                val analyticsSession = scope.get(AnalyticsSession::class, null, null)
                val getUserTransactionsUseCase = scope.get(GetUserTransactionsUseCase::class, null, null)
                val transactionsMapper = scope.get(TransactionsMapper::class, null, null)
                val filterMapper = scope.get(TransactionsFilterMapper::class, null, null)
                val detailsMapper = scope.get(TransactionDetailsMapper::class, null, null)
                // All eight inputs are resolved before construction. The first missing binding
                // aborts the build, and no view model is created.
                val headerMapper = scope.get(TransactionsHeaderMapper::class, null, null) as TransactionsHeaderMapper
                UserTransactionsViewModel(
                    args as UserTransactionsArgsData,
                    localizationManager as LocalizationManager,
                    analyticsSession as AnalyticsSession,
                    getUserTransactionsUseCase as GetUserTransactionsUseCase,
                    transactionsMapper as TransactionsMapper,
                    filterMapper as TransactionsFilterMapper,
                    detailsMapper as TransactionDetailsMapper,
                    headerMapper,
                )
            }
            // ----- Feature flags -----------------------------------------------------------------------------------
            16 -> {
                val preferencesDataSource = scope.get(PreferencesDataSource::class, null, null) as PreferencesDataSource
                FeatureFlagLocalStore(preferencesDataSource)
            }
            17 -> {
                val gson = scope.get(Gson::class, null, null) as Gson
                GsonFeatureFlagDataSource(gson)
            }
            18 -> DefaultFeatureFlagMapper()
            19 -> PreferencesDataSource()
            20 -> {
                // Resolved through the FeatureFlagDataSource and FeatureFlagMapper types, not
                // GsonFeatureFlagDataSource or DefaultFeatureFlagMapper, so those types must be
                // bound for this lookup.
                val dataSource = scope.get(FeatureFlagDataSource::class, null, null)
                val mapper = scope.get(FeatureFlagMapper::class, null, null) as FeatureFlagMapper
                DefaultFeatureFlagRepository(dataSource as FeatureFlagDataSource, mapper)
            }
            21 -> FeatureFlagCache()
            22 -> {
                val repository = scope.get(FeatureFlagRepository::class, null, null) as FeatureFlagRepository
                GetFeatureFlagForProjectUseCase(repository)
            }
            23 -> {
                // Definitions 23, 24 and 27 all share the use case from definition 22, which in
                // turn needs a FeatureFlagRepository.
                val getFeatureFlagForProjectUseCase =
                    scope.get(GetFeatureFlagForProjectUseCase::class, null, null) as GetFeatureFlagForProjectUseCase
                CheckProjectFeatureFlagUseCase(getFeatureFlagForProjectUseCase)
            }
            24 -> {
                val getFeatureFlagForProjectUseCase =
                    scope.get(GetFeatureFlagForProjectUseCase::class, null, null) as GetFeatureFlagForProjectUseCase
                ObserveProjectFeatureFlagUseCase(getFeatureFlagForProjectUseCase)
            }
            25 -> {
                // Resolved although the instance is built without it
                scope.get(GetFeatureFlagForProjectUseCase::class, null, null) as GetFeatureFlagForProjectUseCase
                ProjectFeatureFlagsUseCase()
            }
            26 -> {
                // Resolved although the instance is built without it
                scope.get(GetFeatureFlagForProjectUseCase::class, null, null) as GetFeatureFlagForProjectUseCase
                ProjectFeatureFlagValuesUseCase()
            }
            27 -> {
                val getFeatureFlagForProjectUseCase =
                    scope.get(GetFeatureFlagForProjectUseCase::class, null, null) as GetFeatureFlagForProjectUseCase
                GetProjectFeatureFlagValueUseCase(getFeatureFlagForProjectUseCase)
            }
            28 -> {
                val repository = scope.get(FeatureFlagRepository::class, null, null) as FeatureFlagRepository
                GetFeatureFlagUseCase(repository)
            }
            else -> {
                // Resolved although the instance is built without it
                scope.get(FeatureFlagRepository::class, null, null) as FeatureFlagRepository
                GetFeatureFlagsUseCase()
            }
        }
    }
}
