/*
 * Builds jackpot, KYC and profile objects from one Koin definition lambda. invoke switches on
 * definitionIndex and creates a new instance of that index's class, getting each constructor
 * argument from the scope with no qualifier and no parameters. Several definitions feed others
 * here: 18 is needed by 17, 21 and 23 by 20, 24 by 25, and 28 by 29. Indices outside 16 to 29
 * throw.
 */
package beans

import app.casino.config.ConfigProvider
import providers.UserProvider
import app.casino.gamemapper.GameItemMapper
import app.contract.PrisatiaHubViewModel
import app.gaming.offers.GamingRepositoryHolder
import app.gaming.offers.GamingRepositoryWithExperiment
import app.kyc.KycService
import app.prisatia.PrisatiaMapper
import app.profile2.ProfileImageMapper
import app.profile2.ProfileUiMapper
import app.theme3.ThemeResolver
import casino.offer.IxvaZoErrorMapper
import common.flag.RemoteFlagMapper
import continuation.JackpotHubDependencies
import flow.state.JackpotDetailsDependencies
import jackpot.details.JackpotDetailsErrorMapper
import jackpot.details.JackpotDetailsMappers
import jackpot.details.JackpotStateStore
import jackpot.details.TabBarMapper
import kotlin.jvm.internal.Lambda
import localization.LocalizationManager
import localization3.TextFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import prisatia.PrisatiaRepository
import prisatia.hub.PrisatiaAppBarMapper
import prisatia.hub.PrisatiaErrorMapperHolder
import prisatia.hub.PrisatiaHubContentMapper

/**
 * The Koin definitions of the jackpot hub and details, KYC and profile modules: the index picks the
 * class, and every dependency is resolved from the scope at call time.
 */
class FactoryLambda(
    arity: Int,
    val definitionIndex: Int,
) : Lambda<Any?>(arity), Function2<Scope, ParametersHolder, Any?> {

    /**
     * No branch reads parameters. Each call constructs a new object, and a missing registration
     * for any requested type fails inside scope.get when that definition is invoked.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? =
        when (definitionIndex) {
            // KycService is the only definition here that takes no dependencies.
            16 -> KycService()
            // The content mapper needs PrisatiaErrorMapperHolder, which index 18 provides.
            17 -> PrisatiaHubContentMapper(
                scope.get(LocalizationManager::class, null, null),
                scope.get(PrisatiaMapper::class, null, null),
                scope.get(PrisatiaErrorMapperHolder::class, null, null),
            )
            18 -> PrisatiaErrorMapperHolder(
                scope.get(LocalizationManager::class, null, null),
                scope.get(IxvaZoErrorMapper::class, null, null),
            )
            19 -> PrisatiaAppBarMapper(scope.get(TextFormatter::class, null, null))
            // This aggregate pulls in TabBarMapper (index 23) and JackpotDetailsErrorMapper (index
            // 21) alongside the shared formatter and mappers.
            20 -> JackpotDetailsMappers(
                scope.get(TextFormatter::class, null, null),
                scope.get(PrisatiaMapper::class, null, null),
                scope.get(TabBarMapper::class, null, null),
                scope.get(JackpotDetailsErrorMapper::class, null, null),
                scope.get(GameItemMapper::class, null, null),
            )
            21 -> JackpotDetailsErrorMapper(
                scope.get(TextFormatter::class, null, null),
                scope.get(IxvaZoErrorMapper::class, null, null),
            )
            22 -> JackpotStateStore(scope.get(TextFormatter::class, null, null))
            23 -> TabBarMapper(scope.get(TextFormatter::class, null, null))
            24 -> JackpotHubDependencies(
                scope.get(GamingRepositoryWithExperiment::class, null, null),
                scope.get(PrisatiaRepository::class, null, null),
            )
            // The hub view model depends on the dependencies bundle from index 24 and the two
            // mappers from indices 17 and 19.
            25 -> PrisatiaHubViewModel(
                scope.get(ConfigProvider::class, null, null),
                scope.get(UserProvider::class, null, null),
                scope.get(JackpotHubDependencies::class, null, null),
                scope.get(PrisatiaAppBarMapper::class, null, null),
                scope.get(PrisatiaHubContentMapper::class, null, null),
            )
            // Unlike index 24, the details bundle takes GamingRepositoryHolder rather than
            // GamingRepositoryWithExperiment.
            26 -> JackpotDetailsDependencies(
                scope.get(GamingRepositoryHolder::class, null, null),
                scope.get(PrisatiaRepository::class, null, null),
            )
            27 -> RemoteFlagMapper(
                scope.get(TextFormatter::class, null, null),
                scope.get(ThemeResolver::class, null, null),
            )
            28 -> ProfileImageMapper(scope.get(TextFormatter::class, null, null), 0)
            // ProfileUiMapper takes the ProfileImageMapper that index 28 defines.
            29 -> ProfileUiMapper(
                scope.get(TextFormatter::class, null, null),
                scope.get(ProfileImageMapper::class, null, null),
            )
            else -> throw IllegalArgumentException("No definition at index $definitionIndex")
        }
}
