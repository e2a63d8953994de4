/*
 * Builds one object for a Koin definition: definitionIndex, fixed when the lambda is made, picks
 * the class that invoke constructs. Each constructor dependency is looked up in the scope on every
 * call. The ParametersHolder Koin passes is never read, and each lookup gives no qualifier and no
 * parameters, so each dependency must be bound by its type alone. Indexes 0-7 resolve
 * dependencies, 8-29 construct with no arguments, and any other index throws
 * IllegalArgumentException.
 */
package homemodule

import app.banner.model.GuestBannerMapper
import app.banner.model.MaintenanceBannerMapper
import app.banner.model.PromoBannersMapper
import app.banner.model.QuickLinksSectionMapper
import app.license.CheckLicenseAcceptedUseCase
import app.bingo.BingoRepository
import app.bingo.format.BingoGameListMapper
import app.casino.config.ConfigProvider
import app.flow4.BettingSettings
import app.home.HomeAppBarMapper
import app.home.HomePrisatiaMapper
import app.home.HomeSectionMapper
import app.home.events.HomeViewModel
import app.launchgame.LaunchGameRepositoryHolder
import app.prisatia.PrisatiaMapper
import app.profile2.ProfileUiMapper
import app.theme3.ThemeResolver
import app.tracking.AppAnalyticsEventLogger
import bingo.list.BingoListRepositoryHolder
import casino.analytics.tracking.GamingClickTracker
import casino.offer.IxvaZoErrorMapper
import casino.reactions.UpdateWinReactionUseCase
import json.JsonHolder
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.json.Json
import launchapi.KycDocumentValidator
import localization3.TextFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import providers.UserProvider
import recentwinners.LocalizedFormatter
import shellapi.ApiHeaderProvider
import section.CacheEvictionPolicy
import section.CacheLayer
import appconfig.ConfigProvider as AppConfigProvider
import balance.BalanceMapper
import banner.BannerMapper
import com.norrivia.core.link.DeepLinkParser
import deposit.DepositInteractor
import deposit.DepositMapper
import reward.RewardInteractor
import reward.RewardMapper
import singlefragment.SingleFragmentDependencies
import surveyanalytics.SurveyAnalytics
import surveyhelper.SurveyHelper
import surveyinteractor.SurveyInteractor
import surveymapper.SurveyMapper
import surveynotification.SurveyNotificationManager
import surveyprefs.SurveyPrefsProviderImpl
import surveyremote.SurveyRemoteSource
import surveyrouter.SurveyRouterImpl
import surveystate.SurveyStateStore
import ticket.TicketInteractor
import ticketstate.TicketStateManager
import ticketstate.TicketStateStore
import user.UserMapper

/**
 * The Koin definitions of the home and launch game modules (0-7) and of ModuleDefinitionLambda's
 * modules (8-29): the index picks the class, and every dependency is resolved from the scope at
 * call time.
 */
class DefinitionLambda(
    arity: Int,
    val definitionIndex: Int,
) : Lambda<Any?>(arity), Function2<Scope, ParametersHolder, Any?> {

    /**
     * Each scope.get happens when the definition runs, not when the module loads, so a dependency
     * type with no Koin definition fails only here. A new constructor dependency needs its own
     * definition as well.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? =
        when (definitionIndex) {
            // Like the launch game and JSON holders below, this wraps a single resolved
            // dependency.
            0 -> BingoListRepositoryHolder(scope.get(BingoRepository::class, null, null))
            1 -> HomeAppBarMapper(
                scope.get(TextFormatter::class, null, null),
                scope.get(ThemeResolver::class, null, null),
                scope.get(ProfileUiMapper::class, null, null),
            )
            2 -> HomePrisatiaMapper(
                scope.get(TextFormatter::class, null, null),
                scope.get(PrisatiaMapper::class, null, null),
            )
            3 -> IxvaZoErrorMapper(scope.get(TextFormatter::class, null, null), 1)
            // Resolves HomePrisatiaMapper and IxvaZoErrorMapper, the types built at indexes 2 and
            // 3, so those definitions must be in the same Koin graph for this one to resolve.
            4 -> HomeSectionMapper(
                scope.get(TextFormatter::class, null, null),
                scope.get(MaintenanceBannerMapper::class, null, null),
                scope.get(GuestBannerMapper::class, null, null),
                scope.get(PromoBannersMapper::class, null, null),
                scope.get(QuickLinksSectionMapper::class, null, null),
                scope.get(CacheLayer::class, null, null),
                scope.get(CacheEvictionPolicy::class, null, null),
                scope.get(BingoGameListMapper::class, null, null),
                scope.get(HomePrisatiaMapper::class, null, null),
                scope.get(LocalizedFormatter::class, null, null),
                scope.get(IxvaZoErrorMapper::class, null, null),
            )
            // This is app.home.events.HomeViewModel, which takes the mappers built at 1 and 4. Its
            // ConfigProvider is app.casino.config's, not the appconfig one built at 20.
            5 -> HomeViewModel(
                scope.get(HomeAppBarMapper::class, null, null),
                scope.get(HomeSectionMapper::class, null, null),
                scope.get(AppAnalyticsEventLogger::class, null, null),
                scope.get(CheckLicenseAcceptedUseCase::class, null, null),
                scope.get(GamingClickTracker::class, null, null),
                scope.get(UpdateWinReactionUseCase::class, null, null),
                scope.get(BettingSettings::class, null, null),
                scope.get(ConfigProvider::class, null, null),
                scope.get(UserProvider::class, null, null),
                scope.get(ApiHeaderProvider::class, null, null),
            )
            6 -> LaunchGameRepositoryHolder(scope.get(KycDocumentValidator::class, null, null))
            7 -> JsonHolder(scope.get(Json::class, null, null))
            // From here on every branch calls a no-argument constructor, so each call makes a new
            // instance unless Koin registered the definition as a single.
            8 -> TicketStateManager()
            9 -> TicketStateStore()
            10 -> TicketInteractor()
            11 -> SingleFragmentDependencies()
            // No constructor call: DeepLinkParser is an object, so this branch returns the same
            // instance every time.
            12 -> DeepLinkParser
            13 -> BannerMapper()
            14 -> DepositMapper()
            15 -> BalanceMapper()
            16 -> DepositInteractor()
            17 -> UserMapper()
            18 -> RewardMapper()
            19 -> RewardInteractor()
            // The import alias keeps this appconfig.ConfigProvider apart from the casino
            // ConfigProvider resolved for HomeViewModel.
            20 -> AppConfigProvider()
            21 -> SurveyMapper()
            22 -> SurveyRemoteSource()
            23 -> SurveyHelper()
            24 -> SurveyNotificationManager()
            25 -> SurveyRouterImpl()
            26 -> SurveyAnalytics()
            27 -> SurveyStateStore()
            28 -> SurveyPrefsProviderImpl()
            // Any index above 29, or a negative one, reaches the throw below.
            29 -> SurveyInteractor()
            else -> throw IllegalArgumentException("No definition at index $definitionIndex")
        }
}
