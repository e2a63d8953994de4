/*
 * Dispatches one function object to many small bodies chosen by an integer index, so a single
 * Function1 class serves as state reducers, Koin module and scope definitions, a room filter, a
 * text formatter and id selectors. Each instance fixes its index at construction. invoke casts its
 * argument to the type that case expects and returns the case's result: a changed state copy, a
 * Boolean, a String or id, or Unit after registering definitions. Module cases nest: cases 12, 15
 * and 18 build new instances with indices 13, 14, 16 and 19 and pass them as scope bodies, so
 * those cases receive a ScopeDSL rather than a Module. Passing an argument of the wrong type for
 * the chosen index throws ClassCastException.
 */
package deposit

import analytics.lotto.LottoAnalyticsLogger
import bingo.list.BingoListRepositoryHolder
import com.norrivia.casino.data.bingo.model.ApiBingoGameRoom
import com.norrivia.core.navigation.Navigator
import com.norrivia.user.feature.bonus.v3.welcome.model.WelmeRixState
import com.norrivia.user.feature.money.deposit.model.DepositState
import com.norrivia.user.feature.registration.common.models.RegistrationState
import com.norrivia.user.feature.verification.newkyc.overview.models.KycOverviewState
import com.norrivia.user.feature.verification.newkyc.poland.form.models.TelvaRoFormState
import com.norrivia.user.feature.verification.newkyc.serbia.form.model.SerbiaKycFormState
import beans.FactoryLambda
import flow.state.JackpotDetailsDependencies
import app.di.ModuleFactory
import featurequalifiers.FeatureQualifiers
import app.screen.FiltersPickerMapper
import app.screen.PageScreen
import filters.picker.FiltersPickerBottomSheet
import filters.picker.FiltersPickerViewModel
import common.flag.RemoteFlagMapper
import game.GameItem
import casino.games.list.GameSectionLoader
import casino.games.list.LoadMoreGamesUseCase
import com.norrivia.multiplatform.data.gaming.offer.domain.GamingRepository
import app.gaming.offers.GamingRepositoryWithExperiment
import app.flow.SectionsDependencies as GamingRepositoryHolder
import gamingrepository.HomeRepository
import app.home.events.GameLaunchScreen
import app.home.events.HomeViewModel
import app.home.HomeAppBarMapper
import app.home.HomePrisatiaMapper
import app.home.HomeSectionMapper
import homemodule.DefinitionLambda
import home.HomePromoBannerUiState
import home.HomeQuickLinkUiState
import continuation.JackpotHubDependencies
import app.dispatch.JackpotDetailsScreen
import app.dispatch.JackpotDetailsTab
import jackpot.details.JackpotDetailsErrorMapper
import jackpot.details.JackpotDetailsMappers
import jackpot.details.JackpotStateStore
import jackpot.details.TabBarMapper
import prisatia.hub.PrisatiaErrorMapperHolder
import prisatia.hub.PrisatiaHubContentMapper
import prisatia.hub.PrisatiaAppBarMapper
import app.contract.PrisatiaHubFragment
import app.contract.PrisatiaHubViewModel
import json.JsonHolder
import app.kyc.KycService
import app.launchgame.LaunchGameRepositoryHolder
import browser.LottoBrowserFragment
import app.di.modules.ModuleDefinitionLambda
import casino.offer.IxvaZoErrorMapper
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import app.profile2.ProfileImageMapper
import app.profile2.ProfileUiMapper
import qualifiers.CommonQualifiers
import recentwinners.RecentWinnerUiState
import session.SessionManager

// Holds many small lambdas in one class; caseIndex selects which body runs.
public class MultiLambda public constructor(index: Int) : Function1<Any?, Any?>
{
    /**
     * Exposed as a plain public field with no getter. It is never reassigned after init, so one
     * instance always runs the same case.
     */
    @JvmField
    public val caseIndex: Int

    init
    {
        // Any Int is accepted here; indices outside 0 to 28 fall through to the else branch.
        this.caseIndex = index
    }

    public override fun invoke(p1: Any?): Any?
    {
        // The when result is the return value. For registration cases that value is Unit, which
        // matches the Module.() -> Unit or ScopeDSL.() -> Unit shape the instance is cast to.
        return when (this.caseIndex) {
            // Cases 0, 1 and 2 share the same body: each clears the DepositState loading flag and
            // keeps the other fields as they were.
            0 -> {
                val state = p1 as DepositState
                state.copy(isLoading = false)
            }
            1 -> {
                val state = p1 as DepositState
                state.copy(isLoading = false)
            }
            2 -> {
                val state = p1 as DepositState
                state.copy(isLoading = false)
            }
            // Cases 3 and 4 are a pair: 3 marks registration as loading and 4 clears the flag.
            3 -> {
                val state = p1 as RegistrationState
                state.copy(isLoading = true)
            }
            4 -> {
                val state = p1 as RegistrationState
                state.copy(isLoading = false)
            }
            // Cases 5 and 6 build a new KycOverviewState from the flag alone, so nothing from the
            // incoming state is carried over.
            5 -> {
                val state = p1 as KycOverviewState
                KycOverviewState(true)
            }
            6 -> {
                val state = p1 as KycOverviewState
                KycOverviewState(false)
            }
            7 -> {
                val module = p1 as Module
                // Cases 7 and 8 register the same type under different qualifiers, so a lookup
                // must name CommonQualifiers.QUALIFIER or FeatureQualifiers.QUALIFIER to pick one.
                // Each factory builds a new instance per request.
                module.factory<SessionManager>(CommonQualifiers.QUALIFIER, ModuleFactory(1) as Definition<SessionManager>)
                Unit
            }
            8 -> {
                val module = p1 as Module
                module.factory<SessionManager>(FeatureQualifiers.QUALIFIER, ModuleFactory(2) as Definition<SessionManager>)
                Unit
            }
            9 -> {
                val module = p1 as Module
                // single keeps one shared KycService, and bind makes that same instance resolvable
                // when Navigator is requested.
                module.single<KycService>(definition = FactoryLambda(2, 16) as Definition<KycService>) bind Navigator::class
                module.single<LottoAnalyticsLogger>(definition = ModuleFactory(3) as Definition<LottoAnalyticsLogger>)
                Unit
            }
            10 -> {
                // Cases 10 and 11 set and clear the TelvaRoFormState loading flag.
                val state = p1 as TelvaRoFormState
                state.copy(isLoading = true)
            }
            11 -> {
                val state = p1 as TelvaRoFormState
                state.copy(isLoading = false)
            }
            12 -> {
                val module = p1 as Module
                // Scope bodies come from this same class: index 13 fills the PrisatiaHubFragment
                // scope and index 14 the JackpotDetailsScreen scope, so those cases treat their
                // argument as ScopeDSL.
                module.scope<PrisatiaHubFragment>(MultiLambda(13) as ScopeDSL.() -> Unit)
                module.scope<JackpotDetailsScreen>(MultiLambda(14) as ScopeDSL.() -> Unit)
                module.factory<GamingRepositoryWithExperiment>(definition = ModuleFactory(4) as Definition<GamingRepositoryWithExperiment>)
                module.factory<GamingRepository>(definition = ModuleFactory(5) as Definition<GamingRepository>)
                // This entry is written as an inline lambda. get() resolves the holder's
                // constructor argument from the container each time a holder is built.
                module.factory<app.gaming.offers.GamingRepositoryHolder> { app.gaming.offers.GamingRepositoryHolder(get()) }
                module.factory<PrisatiaHubContentMapper>(definition = FactoryLambda(2, 17) as Definition<PrisatiaHubContentMapper>)
                module.factory<PrisatiaErrorMapperHolder>(definition = FactoryLambda(2, 18) as Definition<PrisatiaErrorMapperHolder>)
                module.factory<PrisatiaAppBarMapper>(definition = FactoryLambda(2, 19) as Definition<PrisatiaAppBarMapper>)
                module.factory<JackpotDetailsMappers>(definition = FactoryLambda(2, 20) as Definition<JackpotDetailsMappers>)
                module.factory<JackpotDetailsErrorMapper>(definition = FactoryLambda(2, 21) as Definition<JackpotDetailsErrorMapper>)
                module.factory<JackpotStateStore>(definition = FactoryLambda(2, 22) as Definition<JackpotStateStore>)
                module.factory<TabBarMapper>(definition = FactoryLambda(2, 23) as Definition<TabBarMapper>)
                Unit
            }
            13 -> {
                val scope = p1 as ScopeDSL
                // factory inside a scope yields a new view model per request. The scoped entries
                // keep one instance for the life of each PrisatiaHubFragment scope.
                scope.factory<PrisatiaHubViewModel>(definition = FactoryLambda(2, 25) as Definition<PrisatiaHubViewModel>)
                scope.scoped<JackpotHubDependencies>(definition = FactoryLambda(2, 24) as Definition<JackpotHubDependencies>)
                // This scope and the case 14 scope each register an unqualified SessionManager,
                // separate from the qualified factories of cases 7 and 8.
                scope.scoped<SessionManager>(definition = ModuleFactory(10) as Definition<SessionManager>)
                Unit
            }
            14 -> {
                val scope = p1 as ScopeDSL
                // Same pattern for the JackpotDetailsScreen scope: the tab is built fresh on each
                // request, and the loaders and dependencies live as long as the scope.
                scope.factory<JackpotDetailsTab>(definition = ModuleFactory(6) as Definition<JackpotDetailsTab>)
                scope.scoped<JackpotDetailsDependencies>(definition = FactoryLambda(2, 26) as Definition<JackpotDetailsDependencies>)
                scope.scoped<GameSectionLoader>(definition = ModuleFactory(7) as Definition<GameSectionLoader>)
                scope.scoped<LoadMoreGamesUseCase>(definition = ModuleFactory(8) as Definition<LoadMoreGamesUseCase>)
                scope.scoped<SessionManager>(definition = ModuleFactory(9) as Definition<SessionManager>)
                Unit
            }
            15 -> {
                val module = p1 as Module
                module.factory<RemoteFlagMapper>(definition = FactoryLambda(2, 27) as Definition<RemoteFlagMapper>)
                module.factory<ProfileImageMapper>(definition = FactoryLambda(2, 28) as Definition<ProfileImageMapper>)
                module.factory<ProfileUiMapper>(definition = FactoryLambda(2, 29) as Definition<ProfileUiMapper>)
                // Index 16 supplies the FiltersPickerBottomSheet scope body.
                module.scope<FiltersPickerBottomSheet>(MultiLambda(16) as ScopeDSL.() -> Unit)
                Unit
            }
            16 -> {
                val scope = p1 as ScopeDSL
                // A new view model is built per request, while PageScreen and the mapper are
                // shared within one bottom sheet scope.
                scope.factory<FiltersPickerViewModel>(definition = ModuleFactory(11) as Definition<FiltersPickerViewModel>)
                scope.scoped<PageScreen>(definition = ModuleFactory(12) as Definition<PageScreen>)
                scope.scoped<FiltersPickerMapper>(definition = ModuleFactory(13) as Definition<FiltersPickerMapper>)
                Unit
            }
            17 -> {
                // In this class only a loading-on case exists for WelmeRixState.
                val state = p1 as WelmeRixState
                state.copy(isLoading = true)
            }
            18 -> {
                val module = p1 as Module
                // Index 19 supplies the GameLaunchScreen scope body, where HomeViewModel and
                // HomeSectionMapper are registered.
                module.scope<GameLaunchScreen>(MultiLambda(19) as ScopeDSL.() -> Unit)
                // GamingRepositoryHolder here is the import alias for SectionsDependencies. It is
                // a different type from app.gaming.offers.GamingRepositoryHolder, which case 12
                // registers.
                module.factory<GamingRepositoryHolder>(definition = ModuleFactory(14) as Definition<GamingRepositoryHolder>)
                module.factory<HomeRepository>(definition = ModuleFactory(15) as Definition<HomeRepository>)
                module.factory<BingoListRepositoryHolder>(definition = DefinitionLambda(2, 0) as Definition<BingoListRepositoryHolder>)
                module.factory<HomeAppBarMapper>(definition = DefinitionLambda(2, 1) as Definition<HomeAppBarMapper>)
                module.factory<HomePrisatiaMapper>(definition = DefinitionLambda(2, 2) as Definition<HomePrisatiaMapper>)
                module.factory<IxvaZoErrorMapper>(definition = DefinitionLambda(2, 3) as Definition<IxvaZoErrorMapper>)
                Unit
            }
            19 -> {
                val scope = p1 as ScopeDSL
                scope.factory<HomeViewModel>(definition = DefinitionLambda(2, 5) as Definition<HomeViewModel>)
                scope.scoped<HomeSectionMapper>(definition = DefinitionLambda(2, 4) as Definition<HomeSectionMapper>)
                Unit
            }
            20 -> {
                // Case 20 clears the Serbia form loading flag and case 21 sets it, the reverse of
                // the order in the other pairs.
                val state = p1 as SerbiaKycFormState
                state.copy(isLoading = false)
            }
            21 -> {
                val state = p1 as SerbiaKycFormState
                state.copy(isLoading = true)
            }
            22 -> {
                // Acts as a predicate: it is true only when both roomId and name are non-null. For
                // example, a room with a roomId but a null name yields false.
                val room = p1 as ApiBingoGameRoom
                (room.roomId != null && room.name != null)
            }
            23 -> {
                val text = p1 as String
                // Removes opening and closing paragraph tags, since ".?" allows one optional
                // character such as the slash. For example, "<p>Win <strong>big</strong></p>"
                // becomes "Win <strong>big</strong>".
                val withoutParagraphs = Regex("<.?p>").replace(text, "")
                // Each strong tag, opening or closing, then becomes a double asterisk, so the
                // example ends as "Win **big**".
                Regex("<.?strong>").replace(withoutParagraphs, "**")
            }
            24 -> {
                // Cases 24 to 28 each return one id field from the item they receive.
                val winner = p1 as RecentWinnerUiState
                winner.gameId
            }
            25 -> {
                val gameUiState = p1 as GameItem
                gameUiState.id
            }
            26 -> {
                val gameUiState = p1 as GameItem
                gameUiState.id
            }
            27 -> {
                val banners = p1 as HomePromoBannerUiState
                // A null banner id becomes an empty string, so this case never returns null.
                banners.bannerUiState.id ?: ""
            }
            28 -> {
                val quickLink = p1 as HomeQuickLinkUiState
                quickLink.id
            }
            else -> {
                // Any index other than 0 to 28, negatives included, lands here and expects a
                // Module.
                val module = p1 as Module
                // The scope body for LottoBrowserFragment comes from ModuleDefinitionLambda rather
                // than from an index of this class.
                module.scope<LottoBrowserFragment>(ModuleDefinitionLambda(0) as ScopeDSL.() -> Unit)
                module.factory<LaunchGameRepositoryHolder>(definition = DefinitionLambda(2, 6) as Definition<LaunchGameRepositoryHolder>)
                module.factory<JsonHolder>(definition = DefinitionLambda(2, 7) as Definition<JsonHolder>)
                Unit
            }
        }
    }
}
