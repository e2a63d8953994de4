/*
 * A single Function2 stands in for many dependency-injection definitions, with index choosing
 * which object to build or which check to run. In the building branches p1 is the Koin scope. For
 * the two view models that need runtime arguments, p2 is the ParametersHolder. Branches 0, 16 and
 * 17 take two plain values and return a Boolean instead. Many branches fetch the same
 * IxvaZoContainer and pass on only its gamingRepository, so the objects they build share whatever
 * repository that container holds.
 */
package app.di

import android.content.Context
import android.os.Parcelable
import app.dispatch.JackpotDetailsScreen
import app.dispatch.JackpotDetailsViewModel
import app.flow.GamingRepositoryHolder
import app.flow.SectionsDependencies
import app.gaming.offers.GamingRepositoryProvider
import app.gaming.offers.GamingRepositoryWithExperiment
import app.renterio.RenteRioChecker
import app.navigation.dialog.DialogNavigationGuard
import app.navigation2.NavigationDialogViewModel
import app.screen.FiltersPickerMapper
import app.screen.PageScreen
import app.search.SearchDependencies
import talbemex.TalbeMexDeps
import app.deeplink.DeepLinkHandler
import app.invite.SplashLocalizer
import analytics.casino.ScreenOpenCasinoTracker
import analytics.lotto.LottoAnalyticsLogger
import analytics.lotto.LottoOpenAnalyticsTracker
import analytics.wiring.AnalyticsManager
import analytics.SplashBootstrapper
import casino.analytics.tracking.GamingClickTracker
import casino.games.list.GameSectionLoader
import casino.games.list.LoadMoreGamesUseCase
import com.google.gson.Gson
import com.norrivia.activity.splash.SplashActivityPreferencesManager
import com.norrivia.activity.splash.SplashPresenter
import com.norrivia.analytics.prefs.AnalyticsPreferenceManager
import com.norrivia.casino.feature.prisatia.details.model.JackpotDetailsArgsData
import com.norrivia.common.dialog.filters.model.argsdata.FiltersPickerArgsData
import com.norrivia.link.DynamicLinkManager
import com.norrivia.link.appsflyer.AppsFlyerLinkMapper
import com.norrivia.link.utm.UtmParamsProvider
import com.norrivia.multiplatform.data.gaming.offer.di.IxvaZoContainer
import tracking.CoreRepository
import app.analytics.ScreenVisitAnalyticsLogger
import session.SessionManager
import gaming.sections.GamingSectionsProvider
import filters.picker.FiltersPickerViewModel
import flow.state.JackpotDetailsDependencies
import gaming.offer.IxvaZoHolder
import jackpot.details.JackpotDetailsMappers
import jackpot.details.JackpotStateStore
import localization3.TextFormatter
import lotto.LottoAppUser
import org.koin.core.parameter.ParametersHolder
import app.casino.config.ConfigProvider
import providers.UserProvider
import qualifiers.CommonQualifiers
import recentgames.RecentGamesSectionLoader
import app.routing.DeepLinkRouter
import org.koin.core.scope.Scope as DiScope
import analytics.SplashConfigStore
import splash.SplashCacheReader
import splash.SplashCacheWriter
import splash.SplashDataSource
import app.navigation.AppNavigator
import splash.SplashPrefs
import provider.SplashSessionStore
import splashinit.SplashInitializer
import splashtimer.SplashTimer
import notifications.AnalyticsTracker
import kotlin.jvm.functions.Function2

/**
 * Each instance answers only the branch its index selects. Index 29 and every value not matched,
 * including negatives, reach the else branch.
 */
class ModuleFactory(
  val index: Int,
) : Function2<Any?, Any?, Any?> {

  /**
   * The result is typed Any, so the comparison branches return a boxed Boolean. Passing the wrong
   * argument types for an index fails at the as-casts with ClassCastException.
   */
  override fun invoke(p1: Any?, p2: Any?): Any {
    return when (index) {
      // This is true when the lists share at least one element by identity (===), not by equals.
      // Two lists holding distinct but equal objects give false, and an empty first list always
      // gives false.
      0 -> (p1 as List<Any?>).any { oldItem -> (p2 as List<Any?>).any { it === oldItem } }
      1 -> {
        // Each lookup resolves by class alone; the two trailing nulls fill the qualifier and
        // parameters slots.
        val scope = p1 as DiScope
        ScreenOpenCasinoTracker(
          scope.get(
            CoreRepository::class,
            null,
            null,
          ) as CoreRepository,
        )
      }

      // Built the same way as branch 1, but producing the lotto tracker around the same
      // CoreRepository.
      2 -> {
        val scope = p1 as DiScope
        LottoOpenAnalyticsTracker(
          scope.get(
            CoreRepository::class,
            null,
            null,
          ) as CoreRepository,
        )
      }

      // Gson and AnalyticsManager are resolved from the scope and passed in that order.
      3 -> {
        val scope = p1 as DiScope
        LottoAnalyticsLogger(
          scope.get(
            Gson::class,
            null,
            null,
          ) as Gson,
          scope.get(
            AnalyticsManager::class,
            null,
            null,
          ) as AnalyticsManager,
        )
      }

      4 -> {
        val scope = p1 as DiScope
        // Pairs the container repository with the experiment checker, whereas branch 5 wraps the
        // repository alone.
        GamingRepositoryWithExperiment(
          gamingRepository = (scope.get(
            IxvaZoContainer::class,
            null,
            null,
          ) as IxvaZoContainer).gamingRepository,
          isPartOfSectionsExperimentUseCase = scope.get(
            RenteRioChecker::class,
            null,
            null,
          ) as RenteRioChecker,
        )
      }

      5 -> {
        val scope = p1 as DiScope
        GamingRepositoryProvider(
          (scope.get(
            IxvaZoContainer::class,
            null,
            null,
          ) as IxvaZoContainer).gamingRepository,
        )
      }

      6 -> {
        val scope = p1 as DiScope
        val params = p2 as ParametersHolder
        // The first parameter must be the JackpotDetailsScreen itself, whose arguments Bundle
        // carries the screen data. A null Bundle or a missing args_data key both end in
        // IllegalStateException.
        val arguments = (params.elementAt(0, JackpotDetailsScreen::class) as JackpotDetailsScreen).arguments
        // The Parcelable is read untyped and then cast, so a different Parcelable stored under
        // args_data fails with ClassCastException, not the state error.
        val data = (arguments?.getParcelable<Parcelable>("args_data") ?: throw IllegalStateException(
          "Fragment args missing.",
        )) as JackpotDetailsArgsData
        val configProvider = scope.get(
          ConfigProvider::class,
          null,
          null,
        ) as ConfigProvider
        val userProvider = scope.get(
          UserProvider::class,
          null,
          null,
        ) as UserProvider
        val dependencies = scope.get(
          JackpotDetailsDependencies::class,
          null,
          null,
        ) as JackpotDetailsDependencies
        val jackpotStateMachine = scope.get(
          JackpotStateStore::class,
          null,
          null,
        ) as JackpotStateStore
        val jackpotDetailsMappers = scope.get(
          JackpotDetailsMappers::class,
          null,
          null,
        ) as JackpotDetailsMappers
        val gameSectionLoader = scope.get(
          GameSectionLoader::class,
          null,
          null,
        ) as GameSectionLoader
        val loadMoreGamesUseCase = scope.get(
          LoadMoreGamesUseCase::class,
          null,
          null,
        ) as LoadMoreGamesUseCase
        val gamingClickTracker = scope.get(
          GamingClickTracker::class,
          null,
          null,
        ) as GamingClickTracker
        // Several parameter names differ from the types bound to them. The dependencies object
        // goes in as getJackpotDetailsContentUseCase, and the JackpotStateStore goes in as
        // appBarMapper. Match these by the name on the left when editing.
        JackpotDetailsViewModel(
          configProvider = configProvider,
          userProvider = userProvider,
          argsData = data,
          getGamesContentUseCase = gameSectionLoader,
          loadMoreContentUseCase = loadMoreGamesUseCase,
          getJackpotDetailsContentUseCase = dependencies,
          appBarMapper = jackpotStateMachine,
          contentMapper = jackpotDetailsMappers,
          casinoAnalyticsEventLogger = gamingClickTracker,
        )
      }

      // Branches 7, 8, 15 and 28 each wrap the same container repository in a different
      // single-argument type.
      7 -> {
        val scope = p1 as DiScope
        GameSectionLoader(
          (scope.get(
            IxvaZoContainer::class,
            null,
            null,
          ) as IxvaZoContainer).gamingRepository,
        )
      }

      8 -> {
        val scope = p1 as DiScope
        LoadMoreGamesUseCase(
          (scope.get(
            IxvaZoContainer::class,
            null,
            null,
          ) as IxvaZoContainer).gamingRepository,
        )
      }

      // Branches 9 and 10 are identical. They pass CommonQualifiers.sessionQualifier where every
      // other lookup here passes a null qualifier.
      9 -> (p1 as DiScope).get(
        SessionManager::class,
        CommonQualifiers.sessionQualifier,
        null,
      ) as SessionManager

      10 -> (p1 as DiScope).get(
        SessionManager::class,
        CommonQualifiers.sessionQualifier,
        null,
      ) as SessionManager

      // Unlike branch 6, the args object is taken directly as the first parameter instead of being
      // read from a Bundle.
      11 -> {
        val scope = p1 as DiScope
        val params = p2 as ParametersHolder
        // PageScreen and FiltersPickerMapper are the types that branches 12 and 13 build.
        FiltersPickerViewModel(
          argsData = params.elementAt(
            0,
            FiltersPickerArgsData::class,
          ) as FiltersPickerArgsData,
          headerMapper = scope.get(
            PageScreen::class,
            null,
            null,
          ) as PageScreen,
          listMapper = scope.get(
            FiltersPickerMapper::class,
            null,
            null,
          ) as FiltersPickerMapper,
        )
      }

      // Both mappers receive the TextFormatter and a literal 0 as their second argument.
      12 -> PageScreen((p1 as DiScope).get(TextFormatter::class, null, null) as TextFormatter, 0)
      13 -> FiltersPickerMapper((p1 as DiScope).get(TextFormatter::class, null, null) as TextFormatter, 0)
      14 -> {
        val scope = p1 as DiScope
        // Here the repository is a GamingSectionsProvider looked up directly, not the container's
        // gamingRepository used by the neighbouring branches.
        SectionsDependencies(
          gamingRepository = scope.get(
            GamingSectionsProvider::class,
            null,
            null,
          ) as GamingSectionsProvider,
          isPartOfSectionsExperimentUseCase = scope.get(
            RenteRioChecker::class,
            null,
            null,
          ) as RenteRioChecker,
        )
      }

      15 -> {
        val scope = p1 as DiScope
        GamingRepositoryHolder(
          (scope.get(
            IxvaZoContainer::class,
            null,
            null,
          ) as IxvaZoContainer).gamingRepository,
        )
      }

      // Two users count as equal only when both id and balance match. After the first casts, p1
      // and p2 are smart-cast for the balance read. Branch 17 checks the id alone, so users that
      // differ only in balance are equal there but different here.
      16 -> (p1 as LottoAppUser).userId == (p2 as LottoAppUser).userId && p1.balance == p2.balance
      17 -> (p1 as LottoAppUser).userId == (p2 as LottoAppUser).userId
      // It needs nothing from the scope, so p1 and p2 are ignored; branch 26 is built the same
      // way.
      18 -> NavigationDialogViewModel()
      19 -> DialogNavigationGuard((p1 as DiScope).get(SplashDataSource::class, null, null) as AppNavigator)
      20 -> SplashLocalizer((p1 as DiScope).get(TextFormatter::class, null, null) as TextFormatter)
      21 -> {
        val scope = p1 as DiScope
        // Context and Gson are resolved and passed positionally in that order.
        SplashActivityPreferencesManager(
          scope.get(
            Context::class,
            null,
            null,
          ) as Context,
          scope.get(
            Gson::class,
            null,
            null,
          ) as Gson,
        )
      }

      // Both values are resolved into locals first and then passed by name.
      22 -> {
        val scope = p1 as DiScope
        val analyticsManager = scope.get(
          AnalyticsManager::class,
          null,
          null,
        ) as AnalyticsManager
        val gson = scope.get(
          Gson::class,
          null,
          null,
        ) as Gson
        SplashConfigStore(
          gson = gson,
          analyticsManager = analyticsManager,
        )
      }

      23 -> {
        val scope = p1 as DiScope
        // SplashLocalizer, SplashActivityPreferencesManager and SplashConfigStore are the types
        // built by branches 20, 21 and 22. The parameter names often differ from their types.
        // splashUserProvider takes SplashPrefs, splashConfigProvider takes SplashSessionStore,
        // analyticsEventLogger takes SplashConfigStore, and appsFlyerLifecycleManager takes
        // DeepLinkHandler.
        SplashPresenter(
          mapper = scope.get(
            SplashLocalizer::class,
            null,
            null,
          ) as SplashLocalizer,
          splashUserProvider = scope.get(
            SplashPrefs::class,
            null,
            null,
          ) as SplashPrefs,
          splashConfigProvider = scope.get(
            SplashSessionStore::class,
            null,
            null,
          ) as SplashSessionStore,
          analyticsEventLogger = scope.get(
            SplashConfigStore::class,
            null,
            null,
          ) as SplashConfigStore,
          analyticsPreferenceManager = scope.get(
            AnalyticsPreferenceManager::class,
            null,
            null,
          ) as AnalyticsPreferenceManager,
          screenVisitAnalyticsLogger = scope.get(
            ScreenVisitAnalyticsLogger::class,
            null,
            null,
          ) as ScreenVisitAnalyticsLogger,
          splashActivityPreferencesManager = scope.get(
            SplashActivityPreferencesManager::class,
            null,
            null,
          ) as SplashActivityPreferencesManager,
          appsFlyerLifecycleManager = scope.get(
            DeepLinkHandler::class,
            null,
            null,
          ) as DeepLinkHandler,
          dynamicLinkManager = scope.get(
            DynamicLinkManager::class,
            null,
            null,
          ) as DynamicLinkManager,
        )
      }

      24 -> {
        val scope = p1 as DiScope
        // All nine collaborators are resolved up front and then passed by name. The bindings cross
        // names and types: userProvider takes SplashPrefs, configProvider takes
        // SplashSessionStore, and analyticsEventLogger takes SplashBootstrapper.
        val appsFlyerLinkMapper = scope.get(
          AppsFlyerLinkMapper::class,
          null,
          null,
        ) as AppsFlyerLinkMapper
        val utmParamsProvider = scope.get(
          UtmParamsProvider::class,
          null,
          null,
        ) as UtmParamsProvider
        val splashPrefs = scope.get(
          SplashPrefs::class,
          null,
          null,
        ) as SplashPrefs
        val dynamicLinkManager = scope.get(
          DynamicLinkManager::class,
          null,
          null,
        ) as DynamicLinkManager
        val analyticsPreferenceManager = scope.get(
          AnalyticsPreferenceManager::class,
          null,
          null,
        ) as AnalyticsPreferenceManager
        val splashSessionStore = scope.get(
          SplashSessionStore::class,
          null,
          null,
        ) as SplashSessionStore
        val deepLinkHandler = scope.get(
          DeepLinkHandler::class,
          null,
          null,
        ) as DeepLinkHandler
        val bannerTracker = scope.get(
          AnalyticsTracker::class,
          null,
          null,
        ) as AnalyticsTracker
        val splashBootstrapper = scope.get(
          SplashBootstrapper::class,
          null,
          null,
        ) as SplashBootstrapper
        DeepLinkRouter(
          userProvider = splashPrefs,
          configProvider = splashSessionStore,
          utmParamsInteractor = utmParamsProvider,
          dynamicLinkManager = dynamicLinkManager,
          analyticsPreferenceManager = analyticsPreferenceManager,
          appsFlyerLifecycleManager = deepLinkHandler,
          appsFlyerLinkMapper = appsFlyerLinkMapper,
          notificationsAnalyticsEventLogger = bannerTracker,
          analyticsEventLogger = splashBootstrapper,
        )
      }

      25 -> {
        val scope = p1 as DiScope
        // SplashTimer here is the type that branch 26 builds with no arguments. The cache reader
        // and cache writer are resolved separately.
        SplashInitializer(
          splashTimer = scope.get(
            SplashTimer::class,
            null,
            null,
          ) as SplashTimer,
          splashCacheReader = scope.get(
            SplashCacheReader::class,
            null,
            null,
          ) as SplashCacheReader,
          splashCacheWriter = scope.get(
            SplashCacheWriter::class,
            null,
            null,
          ) as SplashCacheWriter,
        )
      }

      26 -> SplashTimer()
      27 -> {
        val scope = p1 as DiScope
        // Takes the same repository-and-checker pair as branch 4, but wraps it in a different
        // holder type.
        IxvaZoHolder(
          (scope.get(
            IxvaZoContainer::class,
            null,
            null,
          ) as IxvaZoContainer).gamingRepository,
          scope.get(
            RenteRioChecker::class,
            null,
            null,
          ) as RenteRioChecker,
        )
      }

      28 -> {
        val scope = p1 as DiScope
        RecentGamesSectionLoader(
          (scope.get(
            IxvaZoContainer::class,
            null,
            null,
          ) as IxvaZoContainer).gamingRepository,
        )
      }

      else -> {
        // Besides index 29, every unmatched index lands here and builds SearchDependencies instead
        // of failing.
        val scope = p1 as DiScope
        SearchDependencies(
          gamingRepository = (scope.get(
            IxvaZoContainer::class,
            null,
            null,
          ) as IxvaZoContainer).gamingRepository,
          observeTalbeMexUseCase = scope.get(
            TalbeMexDeps::class,
            null,
            null,
          ) as TalbeMexDeps,
        )
      }
    }
  }
}
