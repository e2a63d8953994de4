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

/**
 * The Koin definitions of the home and launch game modules: the index picks the class, and every
 * dependency is resolved from the scope at call time.
 */
class DefinitionLambda(
    arity: Int,
    val definitionIndex: Int,
) : Lambda<Any?>(arity), Function2<Scope, ParametersHolder, Any?> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? =
        when (definitionIndex) {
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
            else -> throw IllegalArgumentException("No definition at index $definitionIndex")
        }
}
