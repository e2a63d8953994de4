/*
 * Builds one Koin bean per definition index: the instance's index picks the class, and Koin calls
 * invoke whenever that definition must supply a bean. Each branch resolves its constructor
 * arguments from the scope by type, in constructor order, so a type with no binding makes get
 * throw before anything is built.
 */
package app.functions

import android.content.Context
import app.data.Repository
import app.data.provider.DataProviderHolder
import app.featureflags.data.LaunchDarklyFeatureRepository
import app.featureflags3.ConfigProvider as TransactionsConfigProvider
import app.integration.NetworkClients
import app.network2.NotificationApiClient
import app.notifications2.MatchesNotificationSetter
import app.notifications2.NotificationPreferenceStore
import app.notifications2.NotificationSettingsStore
import app.notifications2.TeamsNotificationSetter
import app.notifications3.NotificationTokenStore
import app.repository.RepositoryHolder
import app.startup.AppInitializer
import app.transactions.menu.TransactionsMenuViewModel
import com.google.gson.Gson
import com.norrivia.notifications.pref.NotificationPreferenceManager
import com.norrivia.notifications.pref.NotificationPreferenceMigrationManager
import com.norrivia.tooltip.TooltipManager
import com.norrivia.tooltip.TooltipPreferenceManager
import com.norrivia.tooltip.TooltipPresenter
import com.norrivia.user.feature.money.transactions.navigation.UserTransactionsArgsData
import config.ConfigProvider
import configuration.ConfigStore
import featureflag.LaunchDarklyFlagRepository
import featureflag.repository.FeatureFlagRepository
import featureflag2.DoubleFeatureFlagUseCase
import featureflag2.FeatureFlagRepositoryHolder
import featureflag2.GetFeatureFlagForProjectUseCase
import featureflag2.IntFeatureFlagUseCase
import featureflag2.LogAnalyticsEventUseCase
import featureflag2.ProjectFeatureFlagHolder
import featureflag2.ProjectFeatureFlagHolderThree
import featureflag2.ProjectFeatureFlagHolderTwo
import featuremapping.RepositoryMapper
import flagcache.FlagCacheStore
import flagsync.FlagSyncManager
import geolocation.GeolocationConfigFetcher
import launchdarkly.FlagRepository
import localization.LocalizationManager
import localization3.TextFormatter
import network.rest.DateAwareGsonRestClient
import notificationapi.NotificationApiConfig
import notificationmapping.NotificationMapper
import notifications6.NotificationTokenSyncController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import preferences.PreferencesManager
import repositories.RepositoryProvider
import settings.PreferencesStore
import transactions2.UserTransactionsViewModel
import usecase.CancelUserTransactionUseCase
import usecase.GetTransactionsMenuUseCase
import usecase.GetUserBetsTransactionsUseCase
import usecase.GetUserGameTransactionsUseCase
import usecase.GetUserGameVirtualTransactionsUseCase
import usecase.GetUserTransactionsUseCase
import usecase.IsV2EnabledUseCase
import kotlin.jvm.internal.Lambda

/**
 * The definitions [CaseFunction]'s module cases register by index (notifications 0-5, data providers and the app initializer 6-10, tooltips
 * 11-13, transactions 14-15, feature flag storage 16-21 and use cases 22-29): each index builds the type its bean
 * definition names, every dependency resolved from the scope by type when the definition runs.
 */
class KoinDefinitionLambda(
    arity: Int,
    val definitionIndex: Int,
) : Lambda<Any?>(arity), Function2<Scope, ParametersHolder, Any?> {

    /**
     * Only index 15 reads parameters. Any index outside 0 to 28, negative ones included, falls
     * through to LogAnalyticsEventUseCase, so index 29 and index 40 give the same bean.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? =
        when (definitionIndex) {
            // Built from Context, Gson and the notification API config, each taken from the scope.
            0 -> NotificationPreferenceMigrationManager(scope.get<Context>(), scope.get<Gson>(), scope.get<NotificationApiConfig>())
            // The controller's nine dependencies include the three item stores and the settings
            // store, so each needs a binding in the scope when this definition runs.
            1 -> NotificationTokenSyncController(
                scope.get<DateAwareGsonRestClient>(),
                scope.get<NotificationApiClient>(),
                scope.get<NotificationTokenStore>(),
                scope.get<NotificationSettingsStore>(),
                scope.get<DataProviderHolder>(),
                scope.get<app.network2.NotificationMapper>(),
                scope.get<TeamsNotificationSetter>(),
                scope.get<MatchesNotificationSetter>(),
                scope.get<NotificationPreferenceStore>(),
            )
            // This is the notificationmapping mapper, a different type from the app.network2
            // mapper that index 1 takes, so it does not satisfy that dependency.
            2 -> NotificationMapper()
            // The item stores start with the stored items (the token sync combines them): matches and teams as
            // their own definitions build them, social users from the preferences.
            3 -> scope.get<NotificationPreferenceManager>().let { manager ->
                NotificationPreferenceStore(manager).apply { subject.onNext(manager.getSocialUsersNotifications().orEmpty()) }
            }
            // Indices 4 and 5 return whatever ServiceDefinitions builds for its own indices 2 and
            // 4, or 2 and 5, from the same scope and parameters.
            4 -> injection.ServiceDefinitions(2, 4)(scope, parameters)
            5 -> injection.ServiceDefinitions(2, 5)(scope, parameters)
            6 -> RepositoryProvider()
            // Wraps the Repository bound in the scope, while RepositoryProvider at index 6 takes
            // nothing.
            7 -> RepositoryHolder(scope.get<Repository>())
            // ConfigProvider here is the config package's type; index 15 takes the
            // app.featureflags3 one under the TransactionsConfigProvider alias.
            8 -> AppInitializer(scope.get<ConfigProvider>())
            9 -> GeolocationConfigFetcher(scope.get<NetworkClients>(), scope.get<Gson>())
            // Takes the same NotificationApiConfig binding that index 0 uses.
            10 -> DataProviderHolder(scope.get<NotificationApiConfig>())
            11 -> TooltipPresenter()
            12 -> TooltipManager()
            // Built from the context and Gson, like the notification migration manager at index 0.
            13 -> TooltipPreferenceManager(scope.get<Context>(), scope.get<Gson>())
            // Takes TextFormatter for its texts, while index 15 takes LocalizationManager; the two
            // are bound as separate types.
            14 -> TransactionsMenuViewModel(
                scope.get<TextFormatter>(),
                scope.get<GetTransactionsMenuUseCase>(),
                scope.get<IsV2EnabledUseCase>(),
            )
            // The screen's arguments come in as the definition's one parameter.
            15 -> UserTransactionsViewModel(
                parameters.get<UserTransactionsArgsData>(),
                scope.get<LocalizationManager>(),
                scope.get<TransactionsConfigProvider>(),
                scope.get<GetUserTransactionsUseCase>(),
                scope.get<GetUserBetsTransactionsUseCase>(),
                scope.get<GetUserGameTransactionsUseCase>(),
                scope.get<GetUserGameVirtualTransactionsUseCase>(),
                scope.get<CancelUserTransactionUseCase>(),
            )
            16 -> PreferencesStore(scope.get<PreferencesManager>())
            // The featureflag repository, built from Gson alone; index 19 builds a different class
            // that takes FlagRepository and the mapper.
            17 -> LaunchDarklyFlagRepository(scope.get<Gson>())
            18 -> ConfigStore()
            // Needs FlagRepository and RepositoryMapper bindings in the scope when this definition
            // runs.
            19 -> LaunchDarklyFeatureRepository(scope.get<FlagRepository>(), scope.get<RepositoryMapper>())
            20 -> FlagCacheStore()
            21 -> FlagSyncManager()
            // Indices 23 to 27 each take GetFeatureFlagForProjectUseCase from the scope, such as
            // the one this index builds, so they need that binding.
            22 -> GetFeatureFlagForProjectUseCase(scope.get<FeatureFlagRepository>())
            23 -> ProjectFeatureFlagHolder(scope.get<GetFeatureFlagForProjectUseCase>())
            24 -> ProjectFeatureFlagHolderThree(scope.get<GetFeatureFlagForProjectUseCase>())
            25 -> IntFeatureFlagUseCase(scope.get<GetFeatureFlagForProjectUseCase>())
            26 -> DoubleFeatureFlagUseCase(scope.get<GetFeatureFlagForProjectUseCase>())
            27 -> ProjectFeatureFlagHolderTwo(scope.get<GetFeatureFlagForProjectUseCase>())
            // Takes FeatureFlagRepository, the same type that index 22 resolves from the scope.
            28 -> FeatureFlagRepositoryHolder(scope.get<FeatureFlagRepository>())
            else -> LogAnalyticsEventUseCase()
        }
}
