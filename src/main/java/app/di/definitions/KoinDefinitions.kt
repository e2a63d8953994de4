/*
 * Builds the objects a dependency container hands out, with one instance of this class per
 * definition and definitionId choosing which branch of invoke runs. Most branches resolve their
 * collaborators from the scope by class and pass them to a constructor, so the branches lean on
 * one another. Ids 5 and 6 read the SurveyLocalSource from id 4, id 8 reads the
 * LaunchGameWebErrorMapper from id 9, and the adapters at 15 and 18 read the presenters from 13
 * and 16. Branches 3 and 8 receive their fragment as parameter 0, and so does branch 7, which
 * types it as SurveyQuestionAdapter. All three read a Parcelable stored under "args_data" and stop
 * with an error when it is absent.
 */
package app.di.definitions

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcelable
import app.callbacks2.ResultCallback
import app.integration.ClickhouseEventTracker
import casino.analytics.tracking.GamingClickTracker
import com.norrivia.casino.feature.launchgame.model.LaunchGameArgsData
import com.norrivia.menu.favorites.teams.adapter.FavoritesTeamsAdapter
import com.norrivia.menu.theme.ThemePreferenceManager
import com.norrivia.multiplatform.data.gaming.offer.di.IxvaZoContainer
import com.norrivia.multiplatform.data.gaming.offer.domain.GamingRepository
import com.norrivia.survey.ui.pager.model.SurveyPagerArgsData
import com.norrivia.survey.ui.survey.model.SurveyArgsData
import debugtooladapter.DebugToolAdapter
import debugtool.DebugToolAdapterListener
import app.settings.debugtool.SettingsDebugToolMapper
import app.dispatch3.DebugToolsPresenter
import org.koin.core.scope.Scope as DiScope
import app.favorites.teams2.FavoritesTeamsItemsDelegate
import favoritesteamsadapter.FavoritesTeamsActionListener
import app.favorites.teams.FavoritesTeamsAdapterFactory
import h9.GamesSectionDependencies
import app.gson.GsonProvider
import app.launch.bridge.LaunchGameViewModel
import app.launch.bridge.LaunchGameFragment
import app.casino.launchgame.LaunchGameAppBarMapper
import app.casino.launchgame.LaunchGameErrorMapper
import mapper.ScreenOpenDataMapper
import mapper.RedirectGameMapper
import app.casino.launchgame.LaunchGameWebErrorMapper
import gamedata.LaunchRepositoryHolder
import app.license.CheckLicenseAcceptedUseCase
import localization3.FeatureFlags
import localization.LocalizationManager
import localizedstrings.LocalizedStrings
import analytics.MenuAnalyticsEventLogger
// The constructors these definitions call take providers' LocaleProvider, ErrorReporter and
// ConnectivityChecker where these lookups name the connectivity checker, locale provider and error reporter.
import providers.LocaleProvider as ConnectivityChecker
import providers.ErrorReporter as LocaleProvider
import providers.ConnectivityChecker as ErrorReporter
import menucommon.PrefsStore
import menu.MenuPresenter
import app.notifications2.NotificationSettingsStore
import menu.favorites.mapper.FavoritesMapper as NotificationsInteractor
import settings.notifications2.NotificationSportsStateMapper
import notifications7.NotificationsPresenter
import game.OddsFormatter
import org.koin.core.parameter.ParametersHolder
import populartrending.ObservePopularTrendingDataSourceUseCase
import qualifiers.CommonQualifiers
import org.koin.android.scope.AndroidScopeComponent as ScopeOwner
import session.SessionManager
import com.norrivia.menu.settings.main.adapter.SettingsAdapter
import settingsitems.SettingsItemsProvider
import settings.navigation.SettingsNavigator
import settings.notifications.SettingsNotificationsPresenter
import settingsnotifications.SettingsNotificationsAdapter
import app.menu.settings.SettingsUiStateMapper
import app.share.ShareViewModelHolder
import app.settings.social.SocialNotificationsSettingsMapper
import app.settings.notifications.SettingsNotificationsSocialAdapter
import app.menu3.NotificationSettingsSocialPresenter
import survey.SubscriptionViewModel
import survey.SurveyQuestionAdapter
import surveylocal.SurveyLocalSource
import surveymapper.SurveyMapper
import app.survey2.SurveyFragment
import app.survey2.SurveyPagerViewModel
import app.functions.SurveyPagerMapper
import app.di6.FragmentParametersDefinition
import app.survey.prefs.CompletedSurveysStore
import support.GetSurveyAnswersUseCase
import surveyusecases.GetSurveyQuestionsUseCase
import support.GetSurveyUseCase
import support.SaveAnsweredSurveyUseCase
import support.SendSurveyAnswersUseCase
import app.gaming.offer.PopularTrendingSectionSource
import usersubscription.UserSubscriber
import app.casino.config.ConfigProvider
import providers.UserProvider

/**
 * Definition bodies for the dependency container; [definitionId] selects which instance is built.
 */
class KoinDefinitions(val definitionId: Int) : (DiScope, ParametersHolder) -> Any {

    /**
     * Each call runs exactly one branch, picked by definitionId, and returns it as Any, so the
     * caller casts to the registered type. Every lookup passes a null qualifier and null
     * parameters, except ids 7 and 10. The result of each lookup is then cast to the expected
     * class, which throws ClassCastException if the bound object has another type. Most branches
     * construct a new object; id 10 returns an instance it looked up.
     */
    override fun invoke(scope: DiScope, parameters: ParametersHolder): Any = when (definitionId) {
        // Id 0 builds GamesSectionDependencies from the popular/trending data-source use case and
        // the repository held as a property of the resolved IxvaZoContainer.
        0 -> {
            val dataSourceUseCase =
                scope.get(ObservePopularTrendingDataSourceUseCase::class, null, null) as ObservePopularTrendingDataSourceUseCase
            val gamingRepository: GamingRepository =
                (scope.get(IxvaZoContainer::class, null, null) as IxvaZoContainer).gamingRepository
            GamesSectionDependencies(dataSourceUseCase, gamingRepository)
        }

        // Resolves the same two dependencies as id 0. The repository is taken from
        // IxvaZoContainer rather than resolved as its own type.
        1 -> {
            val dataSourceUseCase =
                scope.get(ObservePopularTrendingDataSourceUseCase::class, null, null) as ObservePopularTrendingDataSourceUseCase
            val gamingRepository: GamingRepository =
                (scope.get(IxvaZoContainer::class, null, null) as IxvaZoContainer).gamingRepository
            PopularTrendingSectionSource(dataSourceUseCase, gamingRepository)
        }

        2 -> {
            // The preferences are opened under the file name "completed_surveys_preferences" with
            // mode 0, which is Context.MODE_PRIVATE. Every CompletedSurveysStore built here
            // therefore reads and writes that one file.
            val sharedPreferences: SharedPreferences = com.bumptech.glide.c_2.m(scope)
                .getSharedPreferences("completed_surveys_preferences", 0)
            CompletedSurveysStore(sharedPreferences)
        }

        3 -> {
            // The caller must pass the SurveyFragment as the first parameter; the survey pager
            // view model is bound to that fragment's arguments.
            val fragment = parameters.elementAt(0, SurveyFragment::class) as SurveyFragment
            // Null fragment arguments and a missing "args_data" key both reach error(), which
            // throws IllegalStateException with "Fragment args missing.".
            val parcelable = fragment.arguments?.getParcelable<Parcelable>("args_data")
                ?: error("Fragment args missing.")
            // The stored Parcelable must be a SurveyPagerArgsData. Any other type fails this cast.
            val argsData = parcelable as SurveyPagerArgsData
            val mapper = scope.get(SurveyPagerMapper::class, null, null) as SurveyPagerMapper
            val getSurveyQuestionsUseCase =
                scope.get(GetSurveyQuestionsUseCase::class, null, null) as GetSurveyQuestionsUseCase
            val sendSurveyAnswersUseCase =
                scope.get(SendSurveyAnswersUseCase::class, null, null) as SendSurveyAnswersUseCase
            val getSurveyAnswersUseCase =
                scope.get(GetSurveyAnswersUseCase::class, null, null) as GetSurveyAnswersUseCase
            val getSurveyUseCase = scope.get(GetSurveyUseCase::class, null, null) as GetSurveyUseCase
            // The constructor order differs from the lookup order. The answers use case goes third
            // and the save use case fourth; the save use case is resolved inline, after the other
            // lookups.
            SurveyPagerViewModel(
                argsData,
                mapper,
                getSurveyAnswersUseCase,
                scope.get(SaveAnsweredSurveyUseCase::class, null, null) as SaveAnsweredSurveyUseCase,
                sendSurveyAnswersUseCase,
                getSurveyUseCase
            )
        }

        // Has no dependencies. Ids 5 and 6 both resolve the object built here.
        4 -> SurveyLocalSource()

        5 -> {
            val localSource = scope.get(SurveyLocalSource::class, null, null) as SurveyLocalSource
            // Saving answered surveys goes through the SurveyLocalSource resolved from the scope.
            SaveAnsweredSurveyUseCase(localSource)
        }

        6 -> {
            val localSource = scope.get(SurveyLocalSource::class, null, null) as SurveyLocalSource
            // Reading answers goes through the same SurveyLocalSource lookup that id 5 uses.
            GetSurveyAnswersUseCase(localSource)
        }

        7 -> {
            // The first parameter is typed SurveyQuestionAdapter, yet the code reads its arguments
            // and parentFragment. Whatever is passed must provide both.
            val fragment = parameters.elementAt(0, SurveyQuestionAdapter::class) as SurveyQuestionAdapter
            // Same guard as id 3: without arguments or without "args_data", error() throws.
            val parcelable = fragment.arguments?.getParcelable<Parcelable>("args_data")
                ?: error("Fragment args missing.")
            // Here the Parcelable must be a SurveyArgsData, not the pager's SurveyPagerArgsData.
            val argsData = parcelable as SurveyArgsData
            val mapper = scope.get(SurveyMapper::class, null, null) as SurveyMapper
            // Both use cases are resolved from the parent fragment's scope.
            val answersScope = (fragment.parentFragment as ScopeOwner).scope
            // The lookup passes a FragmentParametersDefinition built from this fragment with 0, so
            // the resolved definition receives parameters tied to the child fragment.
            val getSurveyAnswersUseCase = answersScope.get(
                GetSurveyAnswersUseCase::class,
                null,
                FragmentParametersDefinition(fragment, 0)
            ) as GetSurveyAnswersUseCase
            // Reads the scope of the same parent fragment a second time, this time for the save
            // use case.
            val saveScope = (fragment.parentFragment as ScopeOwner).scope
            // The parameters definition carries 1 here, where the answers lookup used 0.
            val saveAnsweredSurveyUseCase = saveScope.get(
                SaveAnsweredSurveyUseCase::class,
                null,
                FragmentParametersDefinition(fragment, 1)
            ) as SaveAnsweredSurveyUseCase
            // The view model takes the args, the mapper and both use cases from the parent scope,
            // in that order.
            SubscriptionViewModel(argsData, mapper, getSurveyAnswersUseCase, saveAnsweredSurveyUseCase)
        }

        8 -> {
            // Same fragment pattern: the LaunchGameFragment must be parameter 0 and must hold a
            // LaunchGameArgsData under "args_data".
            val fragment = parameters.elementAt(0, LaunchGameFragment::class) as LaunchGameFragment
            val parcelable = fragment.arguments?.getParcelable<Parcelable>("args_data")
                ?: error("Fragment args missing.")
            val argsData = parcelable as LaunchGameArgsData
            val repositoryHolder = scope.get(LaunchRepositoryHolder::class, null, null) as LaunchRepositoryHolder
            val oddsFormatter = scope.get(OddsFormatter::class, null, null) as OddsFormatter
            val shareViewModelHolder = scope.get(ShareViewModelHolder::class, null, null) as ShareViewModelHolder
            val appBarMapper = scope.get(LaunchGameAppBarMapper::class, null, null) as LaunchGameAppBarMapper
            // Resolves the mapper that id 9 builds from LaunchGameErrorMapper and
            // LocalizationManager.
            val gameErrorMapper = scope.get(LaunchGameWebErrorMapper::class, null, null) as LaunchGameWebErrorMapper
            val stateMapper = scope.get(RedirectGameMapper::class, null, null) as RedirectGameMapper
            val gsonProvider = scope.get(GsonProvider::class, null, null) as GsonProvider
            // configProvider and userProvider are resolved in the middle but passed as the last
            // two constructor arguments.
            val configProvider = scope.get(ConfigProvider::class, null, null) as ConfigProvider
            val userProvider = scope.get(UserProvider::class, null, null) as UserProvider
            val paramsMapper = scope.get(ScreenOpenDataMapper::class, null, null) as ScreenOpenDataMapper
            val clickTracker = scope.get(GamingClickTracker::class, null, null) as GamingClickTracker
            val userSubscriber = scope.get(UserSubscriber::class, null, null) as UserSubscriber
            val checkLicenseAcceptedUseCase =
                scope.get(CheckLicenseAcceptedUseCase::class, null, null) as CheckLicenseAcceptedUseCase
            // userSubscriber is resolved late but passed fifth. The argument order must match the
            // LaunchGameViewModel constructor, whatever order the lookups run in.
            LaunchGameViewModel(
                argsData,
                repositoryHolder,
                oddsFormatter,
                shareViewModelHolder,
                userSubscriber,
                appBarMapper,
                gameErrorMapper,
                stateMapper,
                gsonProvider,
                paramsMapper,
                clickTracker,
                checkLicenseAcceptedUseCase,
                configProvider,
                userProvider
            )
        }

        // Id 9 resolves LocalizationManager first, yet the constructor takes the
        // LaunchGameErrorMapper first. Swapping the arguments would not match the constructor.
        9 -> {
            val localizationManager = scope.get(LocalizationManager::class, null, null) as LocalizationManager
            val errorMapper = scope.get(LaunchGameErrorMapper::class, null, null) as LaunchGameErrorMapper
            LaunchGameWebErrorMapper(errorMapper, localizationManager)
        }

        10 -> {
            // Constructs nothing. It returns the SessionManager bound under
            // CommonQualifiers.sessionQualifier, so this definition hands out that existing
            // instance.
            val qualifier = CommonQualifiers.sessionQualifier
            scope.get(SessionManager::class, qualifier, null) as SessionManager
        }

        // The theme preference manager is built from the Context and the Gson instance found in
        // the scope.
        11 -> ThemePreferenceManager(
            scope.get(Context::class, null, null) as Context,
            scope.get(com.google.gson.Gson::class, null, null) as com.google.gson.Gson
        )

        12 -> {
            // Builds LocalizedStrings over the scope's LocalizationManager. Ids 14, 17, 20, 24 and
            // 27 use the same two-argument shape.
            val localizationManager = scope.get(LocalizationManager::class, null, null) as LocalizationManager
            LocalizedStrings(localizationManager, 0)
        }

        // Resolves five collaborators for the notifications settings presenter. settingsStore is
        // looked up fourth but passed last, after errorReporter.
        13 -> {
            val sportsStateMapper =
                scope.get(NotificationSportsStateMapper::class, null, null) as NotificationSportsStateMapper
            val connectivityChecker = scope.get(ConnectivityChecker::class, null, null) as ConnectivityChecker
            val localeProvider = scope.get(LocaleProvider::class, null, null) as LocaleProvider
            val settingsStore = scope.get(NotificationSettingsStore::class, null, null) as NotificationSettingsStore
            val errorReporter = scope.get(ErrorReporter::class, null, null) as ErrorReporter
            SettingsNotificationsPresenter(
                sportsStateMapper,
                connectivityChecker,
                localeProvider,
                errorReporter,
                settingsStore
            )
        }

        14 -> {
            val localizationManager = scope.get(LocalizationManager::class, null, null) as LocalizationManager
            NotificationSportsStateMapper(localizationManager, 0)
        }

        15 -> {
            // Resolves the presenter from id 13 by its class and passes it to the adapter as a
            // ResultCallback. The presenter must implement that interface or the cast throws.
            val callback = scope.get(SettingsNotificationsPresenter::class, null, null) as ResultCallback
            SettingsNotificationsAdapter(callback)
        }

        // Builds the social notifications presenter in lookup order: mapper, store, connectivity,
        // error reporter, analytics logger.
        16 -> {
            val settingsMapper =
                scope.get(SocialNotificationsSettingsMapper::class, null, null) as SocialNotificationsSettingsMapper
            val settingsStore = scope.get(NotificationSettingsStore::class, null, null) as NotificationSettingsStore
            val connectivityChecker = scope.get(ConnectivityChecker::class, null, null) as ConnectivityChecker
            val errorReporter = scope.get(ErrorReporter::class, null, null) as ErrorReporter
            val analyticsLogger = scope.get(MenuAnalyticsEventLogger::class, null, null) as MenuAnalyticsEventLogger
            NotificationSettingsSocialPresenter(
                settingsMapper,
                settingsStore,
                connectivityChecker,
                errorReporter,
                analyticsLogger
            )
        }

        17 -> {
            val localizationManager = scope.get(LocalizationManager::class, null, null) as LocalizationManager
            SocialNotificationsSettingsMapper(localizationManager, 0)
        }

        18 -> {
            // Mirrors id 15. The presenter from id 16 becomes the adapter's ResultCallback.
            val callback = scope.get(NotificationSettingsSocialPresenter::class, null, null) as ResultCallback
            SettingsNotificationsSocialAdapter(callback)
        }

        19 -> {
            // Builds the menu presenter from six resolved dependencies.
            val uiStateMapper = scope.get(SettingsUiStateMapper::class, null, null) as SettingsUiStateMapper
            val themePreferenceManager =
                scope.get(ThemePreferenceManager::class, null, null) as ThemePreferenceManager
            val errorReporter = scope.get(ErrorReporter::class, null, null) as ErrorReporter
            val localeProvider = scope.get(LocaleProvider::class, null, null) as LocaleProvider
            val featureFlags = scope.get(FeatureFlags::class, null, null) as FeatureFlags
            // getOrNull yields null instead of throwing when no PrefsStore is bound. This step
            // does not fail on a missing binding.
            com.google.crypto.tink.shaded.protobuf.U_2.B(scope.getOrNull(PrefsStore::class, null, null))
            val analyticsLogger = scope.get(MenuAnalyticsEventLogger::class, null, null) as MenuAnalyticsEventLogger
            MenuPresenter(uiStateMapper, themePreferenceManager, errorReporter, localeProvider, featureFlags, analyticsLogger)
        }

        20 -> {
            val localizationManager = scope.get(LocalizationManager::class, null, null) as LocalizationManager
            SettingsUiStateMapper(localizationManager, 0)
        }

        // The settings navigator is built without any dependencies.
        21 -> SettingsNavigator()

        22 -> {
            val itemsProvider = scope.get(SettingsItemsProvider::class, null, null) as SettingsItemsProvider
            // The settings adapter takes its items from the resolved SettingsItemsProvider.
            SettingsAdapter(itemsProvider)
        }

        23 -> {
            scope.get(FavoritesTeamsItemsDelegate::class, null, null) as FavoritesTeamsItemsDelegate
            org.bouncycastle.crypto.engines.a_2.t(scope.get(PrefsStore::class, null, null))
            FavoritesTeamsActionListener()
        }

        24 -> {
            val localizationManager = scope.get(LocalizationManager::class, null, null) as LocalizationManager
            // Builds the favorites teams item delegate over LocalizationManager.
            FavoritesTeamsItemsDelegate(localizationManager, 0)
        }

        25 -> {
            scope.get(FavoritesTeamsActionListener::class, null, null) as FavoritesTeamsActionListener
            // values() returns every FavoritesTeamsAdapter.ViewType in declaration order. The
            // spread passes them to the factory as varargs, so a new enum constant reaches the
            // factory without changes here.
            FavoritesTeamsAdapterFactory(*FavoritesTeamsAdapter.ViewType.values())
        }

        26 -> {
            val debugToolMapper = scope.get(SettingsDebugToolMapper::class, null, null) as SettingsDebugToolMapper
            // Written fully qualified, so the lookup targets connectivity.ConnectivityChecker, not
            // the aliased type from the providers package.
            val errorReporter = scope.get(connectivity.ConnectivityChecker::class, null, null) as connectivity.ConnectivityChecker
            val eventTracker = scope.get(ClickhouseEventTracker::class, null, null) as ClickhouseEventTracker
            // The debug tools presenter takes the mapper, the connectivity checker and the event
            // tracker in lookup order.
            DebugToolsPresenter(debugToolMapper, errorReporter, eventTracker)
        }

        27 -> {
            val localizationManager = scope.get(LocalizationManager::class, null, null) as LocalizationManager
            SettingsDebugToolMapper(localizationManager, 0)
        }

        28 -> {
            // The debug tool adapter receives whatever object is bound to the
            // DebugToolAdapterListener type.
            val listener = scope.get(DebugToolAdapterListener::class, null, null) as DebugToolAdapterListener
            DebugToolAdapter(listener)
        }

        else -> {
            // Any id outside 0 to 28, negative ids included, falls through to here and builds a
            // NotificationsPresenter. NotificationsInteractor is the import alias for
            // FavoritesMapper.
            val interactor = scope.get(NotificationsInteractor::class, null, null) as NotificationsInteractor
            val errorReporter = scope.get(ErrorReporter::class, null, null) as ErrorReporter
            NotificationsPresenter(interactor, errorReporter)
        }
    }
}
