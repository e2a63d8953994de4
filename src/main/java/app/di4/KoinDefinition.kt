/*
 * Builds the object for one dependency-injection definition. Koin calls invoke with the resolving
 * scope and the call's parameters, and definitionIndex picks which of thirty constructor branches
 * runs. Each branch fetches its constructor arguments by type through scope.get, so building one
 * object can first trigger the definitions behind those types, whatever their index here. Indexes
 * 0 to 28 have their own branches; every other value, negative ones included, builds a
 * LaunchConfigProvider.
 */
package app.di4

import android.content.Context
import analytics.lotto.LottoAnalyticsLogger
import app.casino.history.JalveDorRepository
import app.casino.history.CouponMapper
import app.casino.history.CouponRepository
import app.casino.history.EventRepository
import app.casino.history.QuaveRaHistoryMapper
import app.casino.history.MarketMapper
import app.casino.history.OddsRepository
import app.casino.history.OutcomeMapper
import app.casino.history.SelectionMapper
import app.casino.history.StakeRepository
import app.checkout.CheckoutApi
import app.checkout.CheckoutRepository
import app.checkout.CheckoutService
import app.common.BuildTypeConfig
import app.common.CommonConfig
import app.common.ContentRouteHolder
import app.common.CountryConfig
import app.common.FeatureFlagStates
import app.content.CommonConfigProvider
import app.content.LaunchConfigProvider
import app.content.LocaleConfigProvider
import app.content.RemoteConfigFlows
import org.koin.core.scope.Scope as DiScope
import org.koin.core.parameter.ParametersHolder
import app.featureflags3.FeatureFlagHolder
import app.flow4.EventChannel
import app.gamedetails.GameDetailsMapper
import app.gamedetails.GameVolatilityMapper
import app.gamedetails.ReceiptMapper
import app.gamedetails.TicketMapper
import app.integration.NetworkClients
import app.casino.gamemapper.GameItemMapper
import app.kyc.KycService
import app.license.CheckLicenseAcceptedUseCase
import app.navigation.LottoScreenNavigator
import app.network2.ClientSourceInterceptor
import app.transactions3.ImageLoader
import app.analytics.ScreenVisitAnalyticsLogger
import analytics.wiring.AnalyticsManager
import com.google.gson.Gson
import com.norrivia.games.ui.promo.PromoOverlayPreferenceManager
import gamedetails.showall.AppBarMapper
import gamedetails.showall.ScreenOpenDataMapper
import history.GameHistoryService
import kotlin.jvm.internal.Lambda
import localization3.FeatureFlags
import localization3.TextFormatter
import remoteconfig.RemoteConfigAccessor
import providers.UserProvider

/** Koin single and factory definitions; [definitionIndex] selects which instance is built. */
class KoinDefinition(arity: Int, val definitionIndex: Int) : Lambda<Any>(arity),
    Function2<Any, Any, Any> {
    /**
     * Both arguments arrive untyped through Function2, so the casts below throw ClassCastException
     * if anything other than a scope and a ParametersHolder is passed in.
     */
    override fun invoke(p1: Any, p2: Any): Any {
        // Every dependency below is looked up through this scope, so each lookup sees only the
        // definitions this scope can reach.
        val scope = p1 as DiScope
        // The parameters are cast but never read: no branch takes call-time arguments, so every
        // object is built only from scope lookups.
        @Suppress("UNUSED_VARIABLE")
        val params = p2 as ParametersHolder
        // Index to type, for example: definitionIndex 21 builds a CheckoutRepository around the
        // CheckoutApi found in the scope, while 40 falls through to the else branch.
        return when (definitionIndex) {
            // If any of these three types has no definition in the scope, scope.get throws Koin's
            // missing-definition error and no object is returned.
            0 -> GameHistoryService(
                okHttpClientProvider = scope.get<NetworkClients>(),
                configProvider = scope.get<ImageLoader>(),
                clientSourceTypeInterceptor = scope.get<ClientSourceInterceptor>(),
            )
            1 -> AppBarMapper(localizationManager = scope.get<TextFormatter>())
            // Needs no scope lookups, so this branch cannot fail on resolution.
            2 -> ScreenOpenDataMapper()
            // Indexes 3 to 9 share one shape: a TextFormatter from the scope plus a literal 0 as
            // the second argument.
            3 -> OutcomeMapper(scope.get<TextFormatter>(), 0)
            4 -> CouponMapper(scope.get<TextFormatter>(), 0)
            5 -> CouponRepository(scope.get<TextFormatter>(), 0)
            6 -> OddsRepository(scope.get<TextFormatter>(), 0)
            7 -> EventRepository(scope.get<TextFormatter>(), 0)
            8 -> StakeRepository(scope.get<TextFormatter>(), 0)
            9 -> JalveDorRepository(scope.get<TextFormatter>(), 0)
            // Depends only on UserProvider; no branch here builds one, so the scope must already
            // hold a definition for it.
            10 -> CheckLicenseAcceptedUseCase(userProvider = scope.get<UserProvider>())
            11 -> GameItemMapper(scope.get<TextFormatter>(), 0)
            // This resolves GameVolatilityMapper (index 14) and QuaveRaHistoryMapper (index
            // 16). The latter pulls in ten more definitions, so one GameDetailsMapper lookup
            // resolves most of this file.
            12 -> GameDetailsMapper(
                volatilityMapper = scope.get<GameVolatilityMapper>(),
                quaveRaHistoryMapper = scope.get<QuaveRaHistoryMapper>(),
                localizationManager = scope.get<TextFormatter>(),
            )
            // Needs only a TextFormatter, like index 1.
            13 -> ReceiptMapper(localizationManager = scope.get<TextFormatter>())
            14 -> GameVolatilityMapper(scope.get<TextFormatter>(), 0)
            // No-argument constructor, like indexes 2, 19, 20 and 25.
            15 -> TicketMapper()
            // Ten lookups: the TextFormatter and nine history mappers whose types match the
            // objects built at indexes 3 to 9, 17 and 18.
            16 -> QuaveRaHistoryMapper(
                localizationManager = scope.get<TextFormatter>(),
                rouletteHistoryMapper = scope.get<OddsRepository>(),
                topCardHistoryMapper = scope.get<JalveDorRepository>(),
                megaWheelHistoryMapper = scope.get<CouponRepository>(),
                andarBaharHistoryMapper = scope.get<MarketMapper>(),
                belsaTorHistoryMapper = scope.get<EventRepository>(),
                dragonTigerHistoryMapper = scope.get<CouponMapper>(),
                sweetBonanzaHistoryMapper = scope.get<StakeRepository>(),
                baccaratHistoryMapper = scope.get<SelectionMapper>(),
                boomCityHistoryMapper = scope.get<OutcomeMapper>(),
            )
            // This type and SelectionMapper at index 18 are requested by index 16 as
            // andarBaharHistoryMapper and baccaratHistoryMapper.
            17 -> MarketMapper(scope.get<TextFormatter>(), 0)
            18 -> SelectionMapper(scope.get<TextFormatter>(), 0)
            19 -> EventChannel()
            20 -> CheckoutService()
            // No branch here builds a CheckoutApi, so this lookup throws unless the scope already
            // defines one.
            21 -> CheckoutRepository(checkoutApi = scope.get<CheckoutApi>())
            // Needs both an Android Context and a Gson from the scope; index 26 requests the same
            // Gson type.
            22 -> PromoOverlayPreferenceManager(context = scope.get<Context>(), gsonFactory = scope.get<Gson>())
            // Indexes 23, 27, 28 and the else branch all read RemoteConfigAccessor and
            // CountryConfig. Index 23 and else also share FeatureFlagStates, CommonConfig,
            // ContentRouteHolder and FeatureFlags.
            23 -> RemoteConfigFlows(
                observeRemoteConfigUseCase = scope.get<RemoteConfigAccessor>(),
                featureFlagsProvider = scope.get<FeatureFlagStates>(),
                commonConfig = scope.get<CommonConfig>(),
                environmentConfig = scope.get<ContentRouteHolder>(),
                countryConfig = scope.get<CountryConfig>(),
                languageManager = scope.get<FeatureFlags>(),
            )
            // Its KycService and LottoAnalyticsLogger arguments have the types that indexes 25 and
            // 26 construct, so resolving this navigator can build those first.
            24 -> LottoScreenNavigator(
                lottoNavigator = scope.get<KycService>(),
                analyticsEventLogger = scope.get<LottoAnalyticsLogger>(),
                screenVisitAnalyticsLogger = scope.get<ScreenVisitAnalyticsLogger>(),
            )
            25 -> KycService()
            26 -> LottoAnalyticsLogger(
                gson = scope.get<Gson>(),
                analyticsManager = scope.get<AnalyticsManager>(),
            )
            // The narrowest config provider here: three lookups, with no flag or locale inputs.
            27 -> CommonConfigProvider(
                observeRemoteConfigUseCase = scope.get<RemoteConfigAccessor>(),
                commonConfig = scope.get<CommonConfig>(),
                countryConfig = scope.get<CountryConfig>(),
            )
            // Compared with index 27 it adds BuildTypeConfig, a Context and FeatureFlags, but
            // drops CommonConfig.
            28 -> LocaleConfigProvider(
                observeRemoteConfigUseCase = scope.get<RemoteConfigAccessor>(),
                countryConfig = scope.get<CountryConfig>(),
                buildTypeConfig = scope.get<BuildTypeConfig>(),
                context = scope.get<Context>(),
                languageManager = scope.get<FeatureFlags>(),
            )
            else -> LaunchConfigProvider(
                observeRemoteConfigUseCase = scope.get<RemoteConfigAccessor>(),
                featureFlagsProvider = scope.get<FeatureFlagStates>(),
                featureFlagHolder = scope.get<FeatureFlagHolder>(),
                buildTypeConfig = scope.get<BuildTypeConfig>(),
                commonConfig = scope.get<CommonConfig>(),
                environmentConfig = scope.get<ContentRouteHolder>(),
                countryConfig = scope.get<CountryConfig>(),
                languageManager = scope.get<FeatureFlags>(),
            )
        }
    }
}
