/*
 * Builds the objects behind a set of Koin definitions, one per definitionIndex from 14 to 29. Koin
 * calls invoke with the requesting scope, and the index picks which class to construct. Each
 * dependency is resolved from that scope by type alone. The parameters argument is never read, so
 * callers cannot pass values into these definitions.
 */
package app.di6

import android.content.Context
import app.analytics.ScreenVisitAnalyticsLogger
import app.common.BuildTypeConfig
import app.common.CountryConfig
import app.common.FeatureFlagStates
import app.config.ConfigRepository
import app.content.AppSettingsStore
import app.coroutine.CoroutineProvider
import app.emit.BonusRepositoryHolder
import app.feature.responsevalidation.ValidationDependencies
import app.feature.responsevalidation.ValidationRules
import app.featureflag2.FeatureFlagChecker
import app.featureflag2.FeatureFlagGateway
import app.featureflags.FeatureFlagManager
import app.integration.GamesAppAvailability
import app.navigation.AppNavigator
import app.navigation.BrowserFilterNavigator
import app.navigation.UserScreenRouter
import app.registration.adapter.RegistrationGsonAdapter
import app.repo.LazyRepository
import app.sync.FavoritesCacheCleaner
import app.sync.RestHandlerV3
import app.sync.SyncScheduler
import banner.config.BannerConfigProvider
import banner.config.BannerUserProvider
import banner.filter.BannerFilterContext
import bonusdata.BonusRepository
import com.google.gson.Gson
import app.coroutines.BannerRepository
import com.norrivia.games.core.CrashlyticsReporter
import com.norrivia.version.navigation.VersionNavigator
import kotlin.jvm.internal.Lambda
import localization3.FeatureFlags
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import remoteconfig.RemoteConfigAccessor
import rest.cache.RestCache
import wiki.IsKmpWikiEnabledUseCase

/**
 * The Koin definitions app.coroutines.ModuleConfigurer registers as ModuleLambda(2, 14..29): the index
 * picks the class, every dependency is resolved from the scope by type when the definition runs.
 */
class ModuleLambda(
    arity: Int,
    val definitionIndex: Int,
) : Lambda<Any?>(arity), Function2<Scope, ParametersHolder, Any?> {

    /**
     * Each scope.get passes a null qualifier and null parameters, so only the requested type
     * decides the match. If no definition is bound to that type, Koin's get throws when this
     * definition runs, not when the module is registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? =
        when (definitionIndex) {
            // ModuleConfigurer binds this definition to SplashSessionStore and SplashCacheWriter: the settings store (16).
            14 -> scope.get(AppSettingsStore::class, null, null)
            // The five lookups are passed in constructor order, so reordering AppNavigator's
            // parameters means reordering these lines.
            15 -> AppNavigator(
                scope.get(VersionNavigator::class, null, null),
                scope.get(UserScreenRouter::class, null, null),
                scope.get(RegistrationGsonAdapter::class, null, null),
                scope.get(GamesAppAvailability::class, null, null),
                scope.get(ScreenVisitAnalyticsLogger::class, null, null),
            )
            // Index 14 looks up AppSettingsStore by type instead of building one, so it gets
            // whatever definition is bound to that type, for example the one built here.
            16 -> AppSettingsStore(
                scope.get(RemoteConfigAccessor::class, null, null),
                scope.get(FeatureFlagStates::class, null, null),
                scope.get(CountryConfig::class, null, null),
                scope.get(BuildTypeConfig::class, null, null),
                scope.get(FeatureFlags::class, null, null),
            )
            // Each invoke of this branch constructs a new holder around the BonusRepository it
            // resolves.
            17 -> BonusRepositoryHolder(scope.get(BonusRepository::class, null, null))
            // Indexes 18 and 19 each resolve FeatureFlagManager on their own and wrap it in a
            // different class.
            18 -> FeatureFlagGateway(scope.get(FeatureFlagManager::class, null, null))
            19 -> FeatureFlagChecker(scope.get(FeatureFlagManager::class, null, null))
            // This navigator shares two dependency types with index 15, CountryConfig aside: the
            // screen-visit logger is resolved here as well.
            20 -> BrowserFilterNavigator(
                scope.get(CountryConfig::class, null, null),
                scope.get(ScreenVisitAnalyticsLogger::class, null, null),
                scope.get(IsKmpWikiEnabledUseCase::class, null, null),
            )
            // Indexes 21, 23, 26 and 27 take no constructor arguments, so they resolve nothing
            // from the scope.
            21 -> LazyRepository()
            22 -> BannerFilterContext(
                scope.get(BannerRepository::class, null, null),
                scope.get(BannerConfigProvider::class, null, null),
                scope.get(BannerUserProvider::class, null, null),
            )
            23 -> CoroutineProvider()
            // Bound to ConfigRepository by its module: the store-page opener of that name.
            24 -> ConfigRepository(scope.get(Context::class, null, null))
            // The cleaner needs RestCache, which index 26 constructs, so that type must be bound
            // before this definition can run.
            25 -> FavoritesCacheCleaner(
                scope.get(RestCache::class, null, null),
                scope.get(RestHandlerV3::class, null, null),
            )
            26 -> RestCache()
            27 -> SyncScheduler()
            // Any index not listed above falls to the else branch, including 29 and any
            // out-of-range value. That branch builds ValidationRules, which needs the
            // ValidationDependencies type that index 28 builds.
            28 -> ValidationDependencies(
                scope.get(Gson::class, null, null),
                scope.get(CrashlyticsReporter::class, null, null),
                scope.get(FeatureFlagManager::class, null, null),
            )
            else -> ValidationRules(scope.get(ValidationDependencies::class, null, null))
        }
}
