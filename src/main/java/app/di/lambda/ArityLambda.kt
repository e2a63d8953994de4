/*
 * Builds one object per Koin definition index. Invoke switches on definitionIndex and constructs
 * that class, taking every constructor argument from the scope by its reified type. The parameters
 * holder is never read. The arity goes only to the Lambda base class, while Koin calls the
 * instance as its two-argument Function2. Indices 0 to 9 each have their own branch, and every
 * other value builds CountryConfigHolder from CountryConfig.
 */
package app.di.lambda

import android.content.Context
import app.common.BuildTypeConfig
import app.common.ContentRouteHolder
import app.common.CountryConfig
import app.common.FeatureFlagStates
import app.consent.UserManager
import app.content.AppModule
import app.content.CountryConfigHolder
import app.core.concurrency.RxSchedulers
import app.featureflags.FeatureFlagManager
import app.featureflags2.FeatureFlagDataConfigurator
import app.installation.InstallationIdSyncer
import app.integration.AppInfoProvider
import app.integration.BoldMarkupFormatter
import app.integration.UtmParamsProvider
import app.notifications2.NotificationSettingsStore
import app.user.session.VendorInfoProvider
import com.norrivia.analytics.prefs.AnalyticsPreferenceManager
import com.norrivia.analytics.prefs.InstallationIdPreferencesManager
import com.norrivia.link.utm.UtmParamsProvider as UtmParamsInteractor
import kotlin.jvm.internal.Lambda
import localization.LocalizationConfigProvider
import localization.core.LocalizationManager
import localization.core.LocalizedStringProvider
import localization.usecase.FetchRemoteLocalizationsUseCase
import localization.usecase.GetStringLocalizationsUseCase
import localization.usecase.LoadFallbackLocalizationsUseCase
import localization3.FeatureFlags
import localization3.LanguageStartup
import network.AdvertisingIdInfoProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import remoteconfig.GetCurrentRemoteConfigUseCase
import remoteconfig.RemoteConfigAccessor

/**
 * The Koin definitions app.coroutines.ModuleConfigurer registers as ArityLambda(2, 0..10): the index
 * picks the class its bean definition names, every dependency resolved from the scope by type when
 * the definition runs.
 */
class ArityLambda(
    arity: Int,
    val definitionIndex: Int,
) : Lambda<Any?>(arity), Function2<Scope, ParametersHolder, Any?> {

    /**
     * Every scope.get runs when Koin runs the definition, not when the module is registered. So a
     * dependency with no definition in reach only fails, by Koin throwing, at the first request
     * for the built class.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? =
        when (definitionIndex) {
            // Context is asked for by indices 0, 3, 4 and 9. Each argument list is positional, so
            // the order of the gets must follow the built class's constructor parameters.
            0 -> AdvertisingIdInfoProvider(scope.get<Context>())
            1 -> LanguageStartup(scope.get<FeatureFlags>())
            2 -> UtmParamsProvider(scope.get<UtmParamsInteractor>())
            // AppInfoProvider takes eight dependencies. CountryConfig and BuildTypeConfig are also
            // types that 4 and 9 ask for, so all of them are configured by whatever definitions
            // the scope holds for those types.
            3 -> AppInfoProvider(
                scope.get<Context>(),
                scope.get<FeatureFlags>(),
                scope.get<InstallationIdPreferencesManager>(),
                scope.get<NotificationSettingsStore>(),
                scope.get<CountryConfig>(),
                scope.get<BuildTypeConfig>(),
                scope.get<VendorInfoProvider>(),
                scope.get<AnalyticsPreferenceManager>(),
            )
            4 -> InstallationIdSyncer(
                scope.get<Context>(),
                scope.get<ContentRouteHolder>(),
                scope.get<CountryConfig>(),
                scope.get<UserManager>(),
                scope.get<FeatureFlagDataConfigurator>(),
                scope.get<RxSchedulers>(),
                scope.get<InstallationIdPreferencesManager>(),
            )
            // FeatureFlagStates, the type built here, is itself a dependency of index 9.
            5 -> FeatureFlagStates(scope.get<FeatureFlagManager>())
            6 -> LocalizationManager(
                scope.get<FetchRemoteLocalizationsUseCase>(),
                scope.get<LoadFallbackLocalizationsUseCase>(),
                scope.get<LocalizationConfigProvider>(),
            )
            // Indices 7 and 8 both take only a GetStringLocalizationsUseCase and differ only in
            // the class built around it.
            7 -> LocalizedStringProvider(scope.get<GetStringLocalizationsUseCase>())
            8 -> BoldMarkupFormatter(scope.get<GetStringLocalizationsUseCase>())
            // AppModule takes ten dependencies, FeatureFlagStates among them, so it needs a
            // FeatureFlagStates definition in reach, such as the one index 5 builds.
            9 -> AppModule(
                scope.get<RemoteConfigAccessor>(),
                scope.get<GetCurrentRemoteConfigUseCase>(),
                scope.get<FeatureFlagStates>(),
                scope.get<BuildTypeConfig>(),
                scope.get<Context>(),
                scope.get<ContentRouteHolder>(),
                scope.get<CountryConfig>(),
                scope.get<FeatureFlags>(),
                scope.get<FeatureFlagManager>(),
                scope.get<app.featureflags3.UserDataConfigProvider>(),
            )
            else -> CountryConfigHolder(scope.get<CountryConfig>())
        }
}
