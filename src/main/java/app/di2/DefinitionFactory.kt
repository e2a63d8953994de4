/*
 * Builds the objects behind a set of dependency-injection definitions for menu, settings,
 * notifications, help and casino code, one kind of object per index. An instance is created with a
 * fixed index and is then called with a Koin scope and a parameter holder. invoke picks the branch
 * for that index, fetches each dependency from the scope by class with no qualifier and no
 * parameters, and returns the constructed object. Because the index never changes, every call on
 * one instance takes the same branch. Only the sport-notifications presenter branch reads the
 * parameter holder; all other branches rely on the scope alone.
 */
package app.di2

import android.os.Parcelable
import androidx.fragment.app.Fragment
import analytics.MenuAnalyticsEventLogger
import app.theme3.ThemeResolver
import stakeactions.PredefinedStakesActionListener as SettingsJalvedorActionListener
import app.settings.jalvedor.SettingsJalvedorDelegate as SettingsJalvedorListAdapter
import app.jalvedor.settings.JalvedorSettingsItemMapper as JalvedorSettingsMapper
import settings.betslip.SettingsJalvedorPresenter
import app.callbacks2.ResultCallback
import app.network.ApiClientFactory
import app.network.BingoApiHolder
import app.casino.config.ConfigProvider
import casino.interceptor.CasinoLanguageInterceptor
import casino.interceptor.CasinoUserInterceptor
import casino.mapping.CasinoSyncViewModel
import com.google.gson.Gson
import com.norrivia.casino.data.freetoplay.spin.source.local.SpinPreferenceManager
import com.norrivia.menu.favorites.competitions.adapters.FavoritesCompetitionAdapter.ViewType as FavoritesCompetitionViewType
import com.norrivia.menu.notifications.favorites.adapter.NotificationsFavoritesAdapter.ViewType as NotificationsFavoritesViewType
import com.norrivia.menu.notifications.matches.adapter.NotificationMatchesAdapterViewType as NotificationMatchesViewType
import com.norrivia.menu.settings.jalvedor.adapter.SettingsJalvedorAdapter.ViewType as SettingsJalvedorViewType
import com.norrivia.menu.settings.sports.models.SettingsNotificationsSportArgsData
import com.norrivia.menu.theme.ThemePreferenceManager
import com.norrivia.multiplatform.data.gaming.offer.di.IxvaZoContainer
import favorites.FavoritesCompetitionsRepository
import favorites.FavoritesNotificationsRepository
import favoritescompetitions.FavoritesCompetitionActionListener
import favoritescompetitions.FavoritesCompetitionListAdapter
import app.favorites2.FavoritesCompetitionMapper
import app.freetoplay.api.FreeToPlayRepository
import gaming.sections.GamingSectionsProvider
import menu.help.HelpPresenter
import help.HelpScreenStateMapper
import app.launchgame3.LaunchGameRepository
import listadapter.AdapterViewType
import localization3.FeatureFlags
import localization3.TextFormatter
import app.menu.MenuPresenter
import menuinteractors.JalvedorSettingsInteractor
import providers.LocaleProvider
import menuinteractors.MenuScreenInteractor
import menuinteractors.MenuSettingsInteractor
import menuinteractors.ThemeInteractor
import menuitems.MenuItemsMapper
import menumapping.MenuMapper
import app.integration.NetworkClientFactory
import notificationmatches.NotificationMatchesActionListener
import notificationmatches.NotificationMatchesListAdapter
import notificationmatchesmapping.NotificationMatchesMapper
import notifications2.NotificationsPresenter
import app.notifications4.NotificationsPageViewModel as NotificationsFavoritesActionListener
import notifications.favorites.ui.FavoritesViewHolderFactory as NotificationsFavoritesListAdapter
import app.favorites3.FavoritesListMapper as NotificationsFavoritesMapper
import notificationsmapping.NotificationsPagerMapper as NotificationsMapper
import org.bouncycastle.crypto.engines.a_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as DiScope
import settingsmapping.SettingsMapper
import app.remotemessages.AppSettingsStore
import app.notifications2.NotificationSettingsStore
import notifications.sports.settings.SettingsNotificationsSportFragment
import notifications.sports.settings.SettingsNotificationsSportPresenter
import app.menu.sports.SettingsSportsAdapter
import app.notifications5.SportNotificationsMapper
import app.theme4.ThemeChooserViewModel
import themechoosermapping.ThemeChooserMapper
import app.ui3.UiHelpers
import app.clicklisteners.SettingsUsageStatisticsViewModel
import usagestatisticsmapping.UsageStatisticsMapper
import app.integration.UserStateProvider
import analytics.AnalyticsProvider
import providers.ConnectivityChecker
import localization.PelvaLix
import app.settings.language.SettingsLanguageMapper

/**
 * The index is chosen once at construction and selects which object invoke builds. The (scope,
 * parameters) -> Any shape matches Koin's definition lambda, so an instance can stand wherever
 * such a lambda is expected.
 */
class DefinitionFactory(val index : Int) : (DiScope, ParametersHolder) -> Any {
    /**
     * Every branch leaves through a return inside run or through a throw, so the when never
     * produces a value of its own. Each call resolves its dependencies again before constructing
     * the result.
     */
    override fun invoke(diScope: DiScope, parametersHolder: ParametersHolder) : Any {
        // index.let { it } is simply index. Values 0 to 28 have their own branches. Any other
        // value, such as 29 or -1, falls through to else.
        when (index.let { it }) {
            0 -> {
                // Passing null for both the qualifier and the parameters asks the scope for the
                // default, unqualified binding of TextFormatter. Most other branches follow the
                // same pattern.
                run { return MenuItemsMapper(diScope.get(TextFormatter::class,null,null),0) };
            }
            1 -> {
                diScope.get<SettingsMapper>(SettingsMapper::class,null,null);
                diScope.get<AppSettingsStore>(AppSettingsStore::class,null,null);
                // Resolving this definition always ends in an exception.
                a_2.t(diScope.get(MenuSettingsInteractor::class,null,null));
                throw NullPointerException();
            }
            2 -> {
                run { return SettingsMapper(diScope.get(TextFormatter::class,null,null),0) };
            }
            3 -> {
                // The action listener is resolved but not passed to the adapter.
                diScope.get<NotificationMatchesActionListener>(NotificationMatchesActionListener::class,null,null);
                // JVM arrays are covariant, so this cast succeeds only if the enum implements
                // AdapterViewType. Otherwise it throws ClassCastException when this definition is
                // resolved.
                run { return NotificationMatchesListAdapter(NotificationMatchesViewType.values() as Array<AdapterViewType>) };
            }
            4 -> {
                val last_scope = diScope;
                // Kotlin evaluates arguments left to right, so the language mapper is resolved
                // first, then the connectivity checker, then the feature flags. A missing binding
                // stops resolution at that point.
                run { return MenuPresenter(last_scope.get(SettingsLanguageMapper::class,null,null),last_scope.get(ConnectivityChecker::class,null,null),last_scope.get(FeatureFlags::class,null,null)) };
            }
            5 -> {
                run { return MenuMapper(diScope.get(TextFormatter::class,null,null),0) };
            }
            6 -> {
                val last_scope = diScope;
                // Combines the notifications pager mapper, the menu screen interactor and the
                // notification settings store into the presenter.
                run { return NotificationsPresenter(last_scope.get(NotificationsMapper::class,null,null),last_scope.get(MenuScreenInteractor::class,null,null),last_scope.get(NotificationSettingsStore::class,null,null)) };
            }
            7 -> {
                run { return NotificationsMapper(diScope.get(TextFormatter::class,null,null),0) };
            }
            8 -> {
                // Unlike its neighbours, this view model takes no mapper; it receives only a
                // PelvaLix and the analytics provider.
                run { return SettingsUsageStatisticsViewModel(diScope.get(PelvaLix::class,null,null),diScope.get(AnalyticsProvider::class,null,null)) };
            }
            9 -> {
                run { return UsageStatisticsMapper(diScope.get(TextFormatter::class,null,null)) };
            }
            10 -> {
                diScope.get<FavoritesCompetitionMapper>(FavoritesCompetitionMapper::class,null,null);
                // Resolving this definition always ends in an exception.
                a_2.t(diScope.get(FavoritesCompetitionsRepository::class,null,null));
                throw NullPointerException();
            }
            11 -> {
                val textFormatter = diScope.get<TextFormatter>(TextFormatter::class,null,null);
                diScope.get<UiHelpers>(UiHelpers::class,null,null);
                // Only the formatter reaches the mapper, together with the literal 0.
                run { return FavoritesCompetitionMapper(textFormatter,0) };
            }
            12 -> {
                // The action listener is resolved but not passed to the adapter.
                diScope.get<FavoritesCompetitionActionListener>(FavoritesCompetitionActionListener::class,null,null);
                run { return FavoritesCompetitionListAdapter(FavoritesCompetitionViewType.values() as Array<AdapterViewType>) };
            }
            13 -> {
                // The four dependencies are resolved in constructor order: mapper, theme
                // interactor, theme preference manager, then analytics logger.
                run { return ThemeChooserViewModel(diScope.get(ThemeChooserMapper::class,null,null),diScope.get(ThemeInteractor::class,null,null),diScope.get(ThemePreferenceManager::class,null,null),diScope.get(MenuAnalyticsEventLogger::class,null,null)) };
            }
            14 -> {
                // Under its import alias, NotificationsFavoritesActionListener is
                // NotificationsPageViewModel. It is built from this mapper and a
                // FavoritesNotificationsRepository.
                val mapper = diScope.get<NotificationsFavoritesMapper>(NotificationsFavoritesMapper::class,null,null);
                a_2.t(diScope.get(FavoritesNotificationsRepository::class,null,null));
                run { return NotificationsFavoritesActionListener(mapper,diScope.get(FavoritesNotificationsRepository::class,null,null)) };
            }
            15 -> {
                run { return NotificationsFavoritesMapper(diScope.get(TextFormatter::class,null,null),0) };
            }
            16 -> {
                // The action listener is resolved but not passed to the adapter.
                diScope.get<NotificationsFavoritesActionListener>(NotificationsFavoritesActionListener::class,null,null);
                // Every constant of the view type enum is handed to the adapter, in declaration
                // order.
                run { return NotificationsFavoritesListAdapter(NotificationsFavoritesViewType.values() as Array<core.list.ViewType>) };
            }
            17 -> {
                val mapper = diScope.get<JalvedorSettingsMapper>(JalvedorSettingsMapper::class,null,null);
                val menuScreenInteractor = diScope.get<MenuScreenInteractor>(MenuScreenInteractor::class,null,null);
                // The mapper and the menu screen interactor are fetched into locals before the
                // Jalvedor settings interactor, which is resolved inline as the last argument.
                run { return SettingsJalvedorPresenter(mapper,menuScreenInteractor,diScope.get(JalvedorSettingsInteractor::class,null,null)) };
            }
            18 -> {
                // This mapper receives a ThemeResolver as its second argument, where the other
                // mappers here take the literal 0.
                run { return JalvedorSettingsMapper(diScope.get(TextFormatter::class,null,null),diScope.get(ThemeResolver::class,null,null)) };
            }
            19 -> {
                // The action listener is handed to the adapter's predefined-stakes rows.
                val actionListener = diScope.get<SettingsJalvedorActionListener>(SettingsJalvedorActionListener::class,null,null);
                // Every constant of the view type enum is handed to the adapter, in declaration
                // order.
                run { return SettingsJalvedorListAdapter(SettingsJalvedorViewType.values() as Array<core.list.ViewType>, actionListener) };
            }
            20 -> {
                // The presenter is named by its full package path because it is not imported. It
                // receives a NotificationMatchesMapper, the type that branch 21 constructs.
                run { return app.menu2.MenuListPresenter(diScope.get(NotificationMatchesMapper::class,null,null),diScope.get(MenuSettingsInteractor::class,null,null)) };
            }
            21 -> {
                run { return NotificationMatchesMapper(diScope.get(TextFormatter::class,null,null),0) };
            }
            22 -> {
                // Both dependencies come from the scope. The help state mapper is the type that
                // branch 23 constructs.
                run { return HelpPresenter(diScope.get(HelpScreenStateMapper::class,null,null),diScope.get(ConnectivityChecker::class,null,null)) };
            }
            23 -> {
                run { return HelpScreenStateMapper(diScope.get(TextFormatter::class,null,null),0) };
            }
            24 -> {
                val last_scope = diScope;
                // Callers must supply the fragment as the first parameter when requesting this
                // presenter. If that value is of another type, the cast throws ClassCastException.
                val fragment: Fragment = parametersHolder.elementAt(0, SettingsNotificationsSportFragment::class) as SettingsNotificationsSportFragment;
                val mapper = last_scope.get<SportNotificationsMapper>(SportNotificationsMapper::class,null,null);
                // arguments is nullable. The safe call below turns a fragment without arguments
                // into a null parcelable, just as a missing "args_data" key does.
                val arguments = fragment.arguments;
                val parcelable = arguments?.getParcelable<Parcelable>("args_data");
                // Both null cases end here with an IllegalStateException whose message is
                // "Fragment args missing.", before any presenter is built.
                checkNotNull(parcelable) { "Fragment args missing." }
                // A parcelable of any other type under "args_data" makes this cast throw
                // ClassCastException.
                val data = parcelable as SettingsNotificationsSportArgsData;
                // The unpacked argument data sits between the mapper and the two scope-resolved
                // dependencies, the settings store and the locale provider.
                run { return SettingsNotificationsSportPresenter(mapper,data,last_scope.get(NotificationSettingsStore::class,null,null),last_scope.get(LocaleProvider::class,null,null)) };
            }
            25 -> {
                run { return SportNotificationsMapper(diScope.get(TextFormatter::class,null,null),0) };
            }
            26 -> {
                // The presenter is resolved with no parameters and then cast to ResultCallback.
                // The cast throws ClassCastException unless the resolved presenter implements that
                // interface.
                run { return SettingsSportsAdapter(diScope.get(SettingsNotificationsSportPresenter::class,null,null) as ResultCallback) };
            }
            27 -> {
                // Only the gamingRepository of the container reaches the provider. The rest of
                // IxvaZoContainer is not kept.
                run { return GamingSectionsProvider(diScope.get<IxvaZoContainer>(IxvaZoContainer::class,null,null).gamingRepository) };
            }
            28 -> {
                // The dependencies are resolved in a different order from the constructor's
                // parameters. For example, userProvider and apiClientFactory are fetched before
                // casinoLanguageInterceptor, yet the interceptor is passed ahead of them. When
                // several bindings are missing, the failure raised first follows this resolution
                // order.
                val configProvider = diScope.get<ConfigProvider>(ConfigProvider::class,null,null);
                val launchGameRepository = diScope.get<LaunchGameRepository>(LaunchGameRepository::class,null,null);
                val casinoUserInterceptor = diScope.get<CasinoUserInterceptor>(CasinoUserInterceptor::class,null,null);
                val userProvider = diScope.get<UserStateProvider>(UserStateProvider::class,null,null);
                val apiClientFactory = diScope.get<ApiClientFactory>(ApiClientFactory::class,null,null);
                val casinoLanguageInterceptor = diScope.get<CasinoLanguageInterceptor>(CasinoLanguageInterceptor::class,null,null);
                val spinPreferenceManager = diScope.get<SpinPreferenceManager>(SpinPreferenceManager::class,null,null);
                val freeToPlayRepository = diScope.get<FreeToPlayRepository>(FreeToPlayRepository::class,null,null);
                // The constructor order is config, launch repository, user interceptor, language
                // interceptor, user provider, API client factory, spin preferences, then
                // free-to-play repository.
                run { return CasinoSyncViewModel(configProvider,launchGameRepository,casinoUserInterceptor,casinoLanguageInterceptor,userProvider,apiClientFactory,spinPreferenceManager,freeToPlayRepository) };
            }
            else -> run { return BingoApiHolder(diScope.get(NetworkClientFactory::class,null,null),diScope.get(ConfigProvider::class,null,null),diScope.get(Gson::class,null,null)) };
        }
    }
}
