/*
 * Builds one Koin definition per instance: the index fixed at construction picks the class, and
 * each invoke constructs a new object. The parameters holder is never read; every dependency comes
 * from scope.get with no qualifier and no parameters, so a missing binding fails only when that
 * definition is first resolved.
 */
package app.koin

import analytics.MenuAnalyticsEventLogger
import analytics.wiring.AnalyticsManager
import app.casino.launchgame.LaunchGameAppBarMapper
import app.casino.launchgame.LaunchGameErrorMapper
import app.launchgame.domain.LaunchGameSource
import app.share.ShareViewModelHolder
import app.wiki.navigation.WikiNavigator
import casino.offer.IxvaZoErrorMapper
import com.google.gson.Gson
import com.norrivia.multiplatform.data.gaming.offer.di.IxvaZoContainer
import game.OddsFormatter
import mapper.RedirectGameMapper
import mapper.ScreenOpenDataMapper
import gamedata.LaunchRepositoryHolder
import kotlin.jvm.internal.Lambda
import launchgame.LaunchGameErrorHandler
import launchgame.LaunchGameMapper
import localization3.TextFormatter
import menu.navigation.MenuNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import providers.UserProvider
import referral.ReferralRepository
import settings.navigation.SettingsNavigator
import usersubscription.UserSubscriber
import wiki.IsKmpWikiEnabledUseCase

/**
 * The Koin definitions ModuleSetupLambda registers for the launch game (6-13, 18-20) and menu (14-17)
 * modules: the index picks the class, and every dependency is resolved from the scope at call time.
 */
class ParameterizedLambda(
    arity: Int,
    val definitionIndex: Int,
) : Lambda<Any?>(arity), Function2<Scope, ParametersHolder, Any?> {

    /**
     * Each call makes a fresh object; whether it is reused depends on how the definition was
     * registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? =
        when (definitionIndex) {
            6 -> LaunchRepositoryHolder(scope.get(LaunchGameSource::class, null, null))
            // Indices 7 and 8 build the same class from the same dependency.
            7, 8 -> ShareViewModelHolder(scope.get(ReferralRepository::class, null, null))
            9 -> UserSubscriber(scope.get(UserProvider::class, null, null))
            // The second argument is a fixed 0, not something taken from the scope.
            10 -> LaunchGameAppBarMapper(scope.get(TextFormatter::class, null, null), 0)
            // Indices 11, 13, 14, 16, 19 and 20 need nothing from the scope.
            11 -> LaunchGameMapper()
            12 -> LaunchGameErrorMapper(
                scope.get(TextFormatter::class, null, null),
                scope.get(IxvaZoErrorMapper::class, null, null),
            )
            13 -> LaunchGameErrorHandler()
            14 -> MenuNavigator()
            15 -> WikiNavigator(scope.get(IsKmpWikiEnabledUseCase::class, null, null))
            16 -> SettingsNavigator()
            17 -> MenuAnalyticsEventLogger(
                scope.get(Gson::class, null, null),
                scope.get(AnalyticsManager::class, null, null),
            )
            // Index 18 resolves the whole container but hands only its gamingRepository to the
            // formatter.
            18 -> OddsFormatter(scope.get<IxvaZoContainer>(IxvaZoContainer::class, null, null).gamingRepository)
            19 -> RedirectGameMapper()
            // Any index outside 6 to 20, for example 5, falls to the else branch and throws
            // IllegalArgumentException naming that index.
            20 -> ScreenOpenDataMapper()
            else -> throw IllegalArgumentException("No definition at index $definitionIndex")
        }
}
