/*
 * Builds one dependency per call: the definitionIndex fixed at construction picks which of thirty
 * constructions the two-argument invoke performs, and every collaborator is fetched from the Koin
 * scope passed in. Several branches need types that other branches build, such as the analytics
 * chain 21 → 19 → 20 and the banner pair 15 → 14. These branches never call each other; each one
 * reaches the other's type only through the scope. The ParametersHolder argument is never read, so
 * no branch can receive runtime values from the caller. Every index outside 0 to 28 falls through
 * to the final branch.
 */
package app.di3

import app.integration.UtmParamsProvider
import analytics.wiring.AnalyticsManager
import analytics5.AnalyticsSdkClient
import android.content.Context
import app.network.ApiClientFactory
import app.balance.BalanceViewModel
import banner.BannerConfigProvider
import app.banner.model.BannerAdapter
import app.banner.model.GuestBannerMapper
import app.banner.model.MaintenanceBannerMapper
import app.banner.model.PromoBannersMapper
import app.banner.model.QuickLinksMapper
import app.banner.model.QuickLinksSectionMapper
import app.banner.model.PelteTroMapper
import app.coroutines.BannerRepository
import app.feature.banner.BannerUseCaseDependencies
import com.google.gson.Gson
import com.norrivia.analytics.prefs.AnalyticsPreferenceManager
import com.norrivia.version.navigation.NavigationProvider
import app.core.concurrency.RxSchedulers
import app.consent.SeonFraudService
import device.ContextHolder
import deviceinfo.DefaultPolicy
import deviceinfo.DeviceInfoProvider
import dice.DiceAppBarMapper
import org.koin.core.scope.Scope as DiScope
import org.koin.core.parameter.ParametersHolder
import environment.AppStateProvider
import environment.EnvironmentStorage
import casino.offer.IxvaZoErrorMapper
import featureflag2.DoubleFeatureFlagUseCase
import featureflag2.FeatureFlagRepositoryHolder
import featureflag2.IntFeatureFlagUseCase
import featureflag2.LogAnalyticsEventUseCase
import featureflag2.ProjectFeatureFlagHolder
import featureflag2.ProjectFeatureFlagHolderThree
import featureflag2.ProjectFeatureFlagHolderTwo
import app.featureflags.FeatureFlagManager
import history.GameHistoryService
import app.integration.NetworkClientFactory
import app.integration.NetworkClients
import kotlin.jvm.internal.Lambda
import localization.LocalizationManager
import logging.EventLogger
import analytics3.AnalyticsConfigProvider
import analyticsmodel.AnalyticsDataProvider
import analyticsmodel.AnalyticsUserProvider
import app.network2.ClientSourceInterceptor
import networkstatus.NetworkStatusChecker
import app.payments.UserApiService
import app.profile2.ProfileUiMapper
import quicklink.QuickLinksRepository
import app.flow.emit.QuickLinkRepository
import mapper.QuickLinkMapper
import repository.RepositoryImpl
import app.theme3.ThemeResolver as ResProvider
import app.restpaging.PagedRestRepository
import analytics4.ScreenOpenTracker
import search2.SearchErrorMapper
import search2.SearchHeaderMapper
import app.payments2.PaymentSeonRepository
import analytics.session.SessionTracker as ClickhouseAnalyticsManager
import app.analytics.storage.AnalyticsDatabaseHolder
import app.analytics.storage.RoomPersistentEventStorage
import versionapi.VersionRestApi
import versioncheck.VersionRepository

/**
 * Shared body of the DI definitions; [definitionIndex] selects which instance is built
 * from the dependencies resolved through the scope.
 */
class KoinDefinitionLambda(
    arity: Int,
    val definitionIndex: Int,
) : Lambda<Any?>(arity), Function2<DiScope, ParametersHolder, Any?> {

    /**
     * Every lookup passes null for both qualifier and parameters, so each resolves the unqualified
     * definition of its class. If any definition is missing, Koin's get throws and this
     * construction is abandoned.
     */
    override fun invoke(scope: DiScope, parameters: ParametersHolder): Any? {
        // The when is used as an expression, so the new object from the chosen branch is returned
        // as Any?, and nothing here checks it against the type the caller requested.
        return when (definitionIndex) {
            // FeatureFlagManager combines seven flag sources and is itself resolved by branches 19
            // and 24, so those two branches depend on its definition being present.
            0 -> {
                FeatureFlagManager(
                    scope.get(ProjectFeatureFlagHolder::class, null, null),
                    scope.get(ProjectFeatureFlagHolderThree::class, null, null),
                    scope.get(IntFeatureFlagUseCase::class, null, null),
                    scope.get(DoubleFeatureFlagUseCase::class, null, null),
                    scope.get(ProjectFeatureFlagHolderTwo::class, null, null),
                    scope.get(FeatureFlagRepositoryHolder::class, null, null),
                    scope.get(LogAnalyticsEventUseCase::class, null, null)
                )
            }
            // Wraps the scope's Context; branch 3 resolves ContextHolder back out of the scope.
            1 -> {
                ContextHolder(scope.get(Context::class, null, null))
            }
            // Combines the client factory, the interceptor and Gson into the ApiClientFactory type
            // that branch 3 consumes.
            2 -> {
                ApiClientFactory(
                    scope.get(NetworkClientFactory::class, null, null),
                    scope.get(ClientSourceInterceptor::class, null, null),
                    scope.get(Gson::class, null, null)
                )
            }
            // Needs the types built by branches 2 and 1, plus AppStateProvider, which branch 7
            // also resolves.
            3 -> {
                RepositoryImpl(
                    scope.get(ApiClientFactory::class, null, null),
                    scope.get(ContextHolder::class, null, null),
                    scope.get(AppStateProvider::class, null, null)
                )
            }
            // Has no dependencies, so it resolves nothing from the scope.
            4 -> {
                DefaultPolicy()
            }
            // NetworkClients is also resolved by branch 26.
            5 -> {
                NetworkStatusChecker(
                    scope.get(NetworkClients::class, null, null),
                    scope.get(Context::class, null, null)
                )
            }
            6 -> {
                VersionRepository(
                    scope.get(VersionRestApi::class, null, null),
                    scope.get(EnvironmentStorage::class, null, null)
                )
            }
            7 -> {
                DeviceInfoProvider(
                    scope.get(AppStateProvider::class, null, null)
                )
            }
            8 -> {
                NavigationProvider()
            }
            // Passes the constant 1 as the second argument, where branches 12, 13, 15, 16 and 18
            // pass 0 in the same position.
            9 -> {
                SearchHeaderMapper(
                    scope.get(LocalizationManager::class, null, null),
                    1
                )
            }
            10 -> {
                SearchErrorMapper(
                    scope.get(LocalizationManager::class, null, null),
                    scope.get(IxvaZoErrorMapper::class, null, null)
                )
            }
            // The only mapper here that takes a ResProvider together with a ProfileUiMapper.
            11 -> {
                DiceAppBarMapper(
                    scope.get(LocalizationManager::class, null, null),
                    scope.get(ResProvider::class, null, null),
                    scope.get(ProfileUiMapper::class, null, null)
                )
            }
            // Branches 12, 13, 15 and 16 share this shape: a LocalizationManager plus the constant
            // 0.
            12 -> {
                GuestBannerMapper(
                    scope.get(LocalizationManager::class, null, null),
                    0
                )
            }
            13 -> {
                MaintenanceBannerMapper(
                    scope.get(LocalizationManager::class, null, null),
                    0
                )
            }
            // Requires a BannerAdapter, the type branch 15 builds, so both definitions must be
            // registered for this lookup chain to succeed.
            14 -> {
                PromoBannersMapper(
                    scope.get(LocalizationManager::class, null, null),
                    scope.get(BannerAdapter::class, null, null)
                )
            }
            15 -> {
                BannerAdapter(
                    scope.get(LocalizationManager::class, null, null),
                    0
                )
            }
            // Branch 17 resolves this mapper type as its second dependency.
            16 -> {
                QuickLinksMapper(
                    scope.get(LocalizationManager::class, null, null),
                    0
                )
            }
            // Depends on the QuickLinksMapper from branch 16, which is distinct from the
            // QuickLinkMapper used in branch 25.
            17 -> {
                QuickLinksSectionMapper(
                    scope.get(LocalizationManager::class, null, null),
                    scope.get(QuickLinksMapper::class, null, null)
                )
            }
            // The ResProvider lookup still needs a registered definition, because get throws when
            // one is missing, even though only localizationManager reaches the constructor.
            18 -> {
                val localizationManager: LocalizationManager = scope.get(LocalizationManager::class, null, null)
                // Resolved but not passed on to the mapper
                val resProvider: ResProvider = scope.get(ResProvider::class, null, null)
                PelteTroMapper(localizationManager, 0)
            }
            // Makes ten lookups, evaluated left to right. If a later one such as RxSchedulers
            // throws, the earlier lookups have already run.
            19 -> {
                AnalyticsManager(
                    scope.get(Context::class, null, null),
                    scope.get(UtmParamsProvider::class, null, null),
                    scope.get(AnalyticsPreferenceManager::class, null, null),
                    scope.get(AnalyticsConfigProvider::class, null, null),
                    scope.get(AnalyticsDataProvider::class, null, null),
                    scope.get(AnalyticsUserProvider::class, null, null),
                    scope.get(FeatureFlagManager::class, null, null),
                    scope.get(ClickhouseAnalyticsManager::class, null, null),
                    scope.get(AnalyticsSdkClient::class, null, null),
                    scope.get(RxSchedulers::class, null, null)
                )
            }
            // Consumes the AnalyticsManager type that branch 19 builds.
            20 -> {
                ScreenOpenTracker(
                    scope.get(Gson::class, null, null),
                    scope.get(AnalyticsManager::class, null, null)
                )
            }
            // The AnalyticsSdkClient built here is the same type branch 19 resolves as its ninth
            // argument.
            21 -> {
                AnalyticsSdkClient(
                    scope.get(RoomPersistentEventStorage::class, null, null)
                )
            }
            // Only the Context is resolved; the database holder receives nothing else from the
            // scope.
            22 -> {
                AnalyticsDatabaseHolder(scope.get(Context::class, null, null))
            }
            23 -> {
                EventLogger()
            }
            24 -> {
                BannerUseCaseDependencies(
                    scope.get(BannerRepository::class, null, null),
                    scope.get(BannerConfigProvider::class, null, null),
                    scope.get(FeatureFlagManager::class, null, null),
                    scope.get(app.consent.UserManager::class, null, null)
                )
            }
            // QuickLinkMapper is constructed inline rather than resolved, so each invocation
            // creates its own mapper. The repository comes from branch 26, whose type name differs
            // from this one by a single letter.
            25 -> {
                QuickLinkRepository(
                    scope.get(QuickLinksRepository::class, null, null),
                    QuickLinkMapper()
                )
            }
            26 -> {
                QuickLinksRepository(
                    scope.get(NetworkClients::class, null, null),
                    scope.get(Gson::class, null, null)
                )
            }
            // Receives the same BannerConfigProvider type that branch 24 resolves.
            27 -> {
                BalanceViewModel(
                    scope.get(BannerConfigProvider::class, null, null)
                )
            }
            // Shares GameHistoryService with the fallback branch but pairs it with the fraud
            // service.
            28 -> {
                PaymentSeonRepository(
                    scope.get(GameHistoryService::class, null, null),
                    scope.get(SeonFraudService::class, null, null)
                )
            }
            else -> {
                // Any other index, for example 29 or -1, lands here, so an index outside 0 to 28
                // returns a PagedRestRepository instead of failing.
                PagedRestRepository(
                    scope.get(GameHistoryService::class, null, null),
                    scope.get(UserApiService::class, null, null)
                )
            }
        }
    }
}
