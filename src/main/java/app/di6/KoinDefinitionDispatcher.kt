/*
 * Builds the objects behind dependency-injection definitions: each instance is fixed to one
 * caseIndex, and every call runs only that case's body. The injector calls invoke with a scope as
 * the first argument and a parameter holder as the second. Most cases resolve their constructor
 * arguments from the scope by type and return the new object as Any. Some cases instead take a
 * fragment or dialog from the parameters and build on its view model or arguments. Others
 * re-expose an instance from another definition under a different type. Every type a case requests
 * must already be resolvable in that scope, or the lookup fails when the case runs.
 */
package app.di6

import logging.Log2
import org.koin.core.scope.Scope as DiScope
import org.koin.core.parameter.ParametersHolder

import feature.bonus.active.ActiveBonusesActionDelegate
import feature.bonus.active.PushState as ActiveBonusesContract
import feature.bonus.active.ActiveBonusesFragment
import feature.bonus.active.ActiveBonusesViewModel
import app.bonus6.ActiveBonusesUiMapper
import android.app.Application
import android.content.Context
import android.os.Parcelable
import android.view.ContextThemeWrapper
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.content.AppModule
import appcontracts.UserSessionProvider
import backoff.Backoff
import bonuses.BonusDependencies
import bonuses.CompletedPromotionsObserver
import bonuses.PromotionsDependencies
import app.bonus3.BonusPagerStateMapper
import brivomex.BonusStatusSource
import com.norrivia.core.theme.ThemeType
import com.norrivia.menu.theme.ThemePreferenceManager
import com.norrivia.user.feature.promotion.availablewelcomeoffer.model.AvailableWelcomeOfferPromotionBonusUsageDialogArgsData
import app.core.concurrency.DispatcherProvider
import app.core.concurrency.RxSchedulers
import app.navigation.AppNavigator
import app.integration.StateHolder
import contracts.UserStateObserver
import app.integration.UserStateProvider
import app.analytics.user.WelmeRixEventLogger
import bonus.history.AnalyticsBonusesActionHandler
import bonus.history.HistoryBonusesPresenter as HistoryBonusesContract
import bonus.history.HistoryBonusesFragment
import app.userinbox.UserInboxViewModel
import app.remotemessages.UserInboxPresenter
import app.inbox.InboxActionListener
import app.inbox.InboxListAdapter
import app.inbox2.InboxViewStateMapper
import app.integration.DarkThemeChecker
import integration.UserStateManager
import java.io.InvalidClassException
import java.util.HashMap
import localization3.TextFormatter
import app.location.LocationProvider
import app.mappers.BaseComposeFragment
import app.mappers.BaseRxFragment
import preferences.dataStore
import app.presentation.base.InteractorPresenter
import presenter.BaseSubjectPresenter
import app.promotions.ui.PromotionsSharedContract as PromotionsAndBonusesSharedContract
import promotions.PromotionsRepository
import bonusdata.BonusRepository
import app.offer.transform.ClearPromotionsUseCase
import app.offer.transform.GetPromotionsUseCase
import app.offer.transform.ObservePromotionsUseCase
import app.context.ContextGsonHolder
import app.ui.comparators.StyledTextFormatter
import app.theme3.ThemeController
import com.norrivia.core.theme.ThemeData
import app.theme3.ThemeResolver
import app.consent.UserManager
import app.callback.ViewPagerFragment
import app.welmerix.WelmeRixPresenter
import app.ixrotra.WelmeRixViewModel
import welcomeoffer.AvailableWelcomeOfferBonusUsageDialog
import searchhistory.SearchHistoryViewModel
import app.promotion.welcomeoffer.ScreenState as AvailableWelcomeOfferBonusUsageDialogScreenState
import app.promo.analytics.PromoHubAnalytics
import app.featureflags3.UserDataConfigProvider
import app.featureflags3.UserFeatureBonusConfigProvider

/**
 * Bodies of Koin definitions; [caseIndex] selects which definition this instance builds.
 */
class KoinDefinitionDispatcher(val caseIndex: Int) : Function2<Any, Any, Any> {
    /**
     * param1 is always treated as the Koin scope and param2 as the parameter holder, and each is
     * cast only in the cases that use it, so a wrong argument type throws ClassCastException
     * there. A caseIndex outside 0 to 28 falls through to the else branch.
     */
    override fun invoke(param1: Any, param2: Any): Any {
        when (caseIndex) {
            0 -> {
                val scope = param1 as DiScope
                val parameters = param2 as ParametersHolder
                // The caller must pass the HistoryBonusesFragment as the first injection
                // parameter, because elementAt(0, ...) reads only that position.
                val fragment = parameters.elementAt(0, HistoryBonusesFragment::class) as HistoryBonusesFragment
                val contract: HistoryBonusesContract
                // The safe casts are tried in order: ViewPagerFragment, then BaseRxFragment, then
                // BaseComposeFragment. The first type that matches supplies createViewModel, and
                // its result is cast to the contract, so a view model of another type throws
                // ClassCastException. A fragment matching none of the three ends at the
                // InvalidClassException, which carries the fragment's runtime class name.
                contract = (fragment as? ViewPagerFragment)?.let {
                    it.createViewModel() as HistoryBonusesContract
                } ?: (fragment as? BaseRxFragment<*, *>)?.let {
                    it.createViewModel() as HistoryBonusesContract
                } ?: (fragment as? BaseComposeFragment)?.let {
                    it.createViewModel() as HistoryBonusesContract
                } ?: throw InvalidClassException(fragment.javaClass.name + " is not an MVVM fragment.")
                // The handler is given the analytics tracker and the fragment's own view model, so
                // it is built for this one fragment instance rather than shared.
                return AnalyticsBonusesActionHandler(
                    scope.get(PromoHubAnalytics::class, null, null) as PromoHubAnalytics,
                    contract
                ) as Any
            }

            1 -> {
                val scope = param1 as DiScope
                // Case 1 only collects four resolved collaborators into one holder and adds no
                // logic of its own.
                return PromotionsDependencies(
                    scope.get(BonusRepository::class, null, null) as BonusRepository,
                    scope.get(ClearPromotionsUseCase::class, null, null) as ClearPromotionsUseCase,
                    scope.get(GetPromotionsUseCase::class, null, null) as GetPromotionsUseCase,
                    scope.get(UserDataConfigProvider::class, null, null) as UserDataConfigProvider
                ) as Any
            }

            2 -> {
                val scope = param1 as DiScope
                // Cases 2 and 3 both wrap the PromotionsRepository definition. Whether they get
                // the same repository object depends on how that definition is registered.
                return ClearPromotionsUseCase(scope.get(PromotionsRepository::class, null, null) as PromotionsRepository) as Any
            }

            3 -> {
                val scope = param1 as DiScope
                return ObservePromotionsUseCase(scope.get(PromotionsRepository::class, null, null) as PromotionsRepository) as Any
            }

            4 -> {
                val scope = param1 as DiScope
                return WelmeRixPresenter(
                    scope.get(BonusStatusSource::class, null, null) as BonusStatusSource,
                    scope.get(UserFeatureBonusConfigProvider::class, null, null) as UserFeatureBonusConfigProvider,
                    scope.get(BonusPagerStateMapper::class, null, null) as BonusPagerStateMapper,
                    scope.get(WelmeRixEventLogger::class, null, null) as WelmeRixEventLogger
                ) as Any
            }

            5 -> {
                val scope = param1 as DiScope
                return UserInboxViewModel(
                    scope.get(UserInboxPresenter::class, null, null) as UserInboxPresenter,
                    scope.get(InboxViewStateMapper::class, null, null) as InboxViewStateMapper,
                    scope.get(WelmeRixEventLogger::class, null, null) as WelmeRixEventLogger,
                    scope.get(UserManager::class, null, null) as UserManager
                ) as Any
            }

            6 -> {
                val scope = param1 as DiScope
                // The mapper takes only the text formatter from the scope; its second argument is
                // the literal 0 and is not resolved.
                return InboxViewStateMapper(
                    scope.get(TextFormatter::class, null, null) as TextFormatter,
                    0
                ) as Any
            }

            7 -> {
                val scope = param1 as DiScope
                return InboxListAdapter(
                    scope.get(InboxActionListener::class, null, null) as InboxActionListener
                ) as Any
            }

            8 -> {
                val scope = param1 as DiScope
                // The formatter is resolved into a local before the constructor call, so its
                // resolution runs before the UserManager lookup. Case 9 shows a
                // StyledTextFormatter built from a TextFormatter and a ThemeResolver.
                val textFormatter = scope.get(StyledTextFormatter::class, null, null) as StyledTextFormatter
                return WelmeRixViewModel(
                    scope.get(UserManager::class, null, null) as UserManager,
                    scope.get(BonusStatusSource::class, null, null) as BonusStatusSource,
                    textFormatter,
                    scope.get(UserFeatureBonusConfigProvider::class, null, null) as UserFeatureBonusConfigProvider,
                    scope.get(WelmeRixEventLogger::class, null, null) as WelmeRixEventLogger
                ) as Any
            }

            9 -> {
                val scope = param1 as DiScope
                return StyledTextFormatter(
                    scope.get(TextFormatter::class, null, null) as TextFormatter,
                    scope.get(ThemeResolver::class, null, null) as ThemeResolver
                ) as Any
            }

            10 -> {
                val scope = param1 as DiScope
                val parameters = param2 as ParametersHolder
                val fragment = parameters.elementAt(0, ActiveBonusesFragment::class) as ActiveBonusesFragment
                val presenter: PromotionsAndBonusesSharedContract
                // Unlike case 11, the shared contract comes from the hosting parent fragment, not
                // from ActiveBonusesFragment itself. requireParentFragment throws
                // IllegalStateException when the fragment has no parent fragment.
                val parentFragment = fragment.requireParentFragment()
                // This is the same three-step cast chain as case 0, but applied to the parent. A
                // parent that is not one of the three fragment kinds throws InvalidClassException.
                presenter = (parentFragment as? ViewPagerFragment)?.let {
                    it.createViewModel() as PromotionsAndBonusesSharedContract
                } ?: (parentFragment as? BaseRxFragment<*, *>)?.let {
                    it.createViewModel() as PromotionsAndBonusesSharedContract
                } ?: (parentFragment as? BaseComposeFragment)?.let {
                    it.createViewModel() as PromotionsAndBonusesSharedContract
                } ?: throw InvalidClassException(ActiveBonusesFragment::class.java.name + " is not an MVVM fragment.")
                // The view model receives the parent's presenter plus five scope-resolved
                // collaborators. Children built against the same parent therefore receive the same
                // presenter object.
                return ActiveBonusesViewModel(
                    presenter,
                    scope.get(BonusDependencies::class, null, null) as BonusDependencies,
                    scope.get(CompletedPromotionsObserver::class, null, null) as CompletedPromotionsObserver,
                    scope.get(ActiveBonusesUiMapper::class, null, null) as ActiveBonusesUiMapper,
                    scope.get(UserFeatureBonusConfigProvider::class, null, null) as UserFeatureBonusConfigProvider,
                    scope.get(UserManager::class, null, null) as UserManager
                ) as Any
            }

            11 -> {
                val scope = param1 as DiScope
                val parameters = param2 as ParametersHolder
                val fragment = parameters.elementAt(0, ActiveBonusesFragment::class) as ActiveBonusesFragment
                val contract: ActiveBonusesContract
                // This case also reads an ActiveBonusesFragment from parameter 0, but it takes the
                // view model from that fragment directly, as case 0 does.
                contract = (fragment as? ViewPagerFragment)?.let {
                    it.createViewModel() as ActiveBonusesContract
                } ?: (fragment as? BaseRxFragment<*, *>)?.let {
                    it.createViewModel() as ActiveBonusesContract
                } ?: (fragment as? BaseComposeFragment)?.let {
                    it.createViewModel() as ActiveBonusesContract
                } ?: throw InvalidClassException(fragment.javaClass.name + " is not an MVVM fragment.")
                return ActiveBonusesActionDelegate(
                    scope.get(PromoHubAnalytics::class, null, null) as PromoHubAnalytics,
                    contract
                ) as Any
            }

            12 -> {
                val parameters = param2 as ParametersHolder
                // The dialog must be passed as the first injection parameter, and it must carry a
                // Parcelable under "args_data" in its arguments Bundle.
                val dialog = parameters.elementAt(0, AvailableWelcomeOfferBonusUsageDialog::class) as AvailableWelcomeOfferBonusUsageDialog
                val bundle = dialog.arguments
                // If the Bundle is null or the key is absent, control skips to the
                // IllegalStateException below. A Parcelable of another class fails the cast at the
                // next step with ClassCastException.
                if (bundle != null) {
                    val value = bundle.getParcelable<Parcelable>("args_data")
                    if (value != null) {
                        val data = value as AvailableWelcomeOfferPromotionBonusUsageDialogArgsData
                        // The view model is built with no presenters and given its screen state
                        // from the dialog content before it is returned. This way the state is
                        // already set when the caller first receives it.
                        val basePresenters = emptyArray<BaseSubjectPresenter>()
                        val viewModel = SearchHistoryViewModel(*basePresenters)
                        viewModel.updateState(
                            AvailableWelcomeOfferBonusUsageDialogScreenState(data.dialogContentUiState)
                        )
                        return viewModel as Any
                    }
                }
                throw IllegalStateException("Fragment args missing.")
            }

            13 -> {
                val scope = param1 as DiScope
                // StateHolder is the concrete class; this hands out what its own definition produces.
                return scope.get(StateHolder::class, null, null) as StateHolder as Any
            }

            14 -> {
                val scope = param1 as DiScope
                // The scope lookup is by UserStateManager, and the result is handed out typed as
                // UserStateProvider. Case 16 and the else branch return the same lookup under
                // UserStateManager itself.
                return scope.get(UserStateManager::class, null, null) as UserStateProvider as Any
            }

            15 -> {
                val scope = param1 as DiScope
                // AppNavigator is served through its own definition, so both share its lifetime.
                return scope.get(AppNavigator::class, null, null) as AppNavigator as Any
            }

            16 -> {
                val scope = param1 as DiScope
                return scope.get(UserStateManager::class, null, null) as UserStateManager as Any
            }

            17 -> {
                val scope = param1 as DiScope
                // The controller is built from the scope's Context and the stored theme
                // preference. Cases 18 and 19 depend on it.
                return ThemeController(
                    scope.get(Context::class, null, null) as Context,
                    scope.get(ThemePreferenceManager::class, null, null) as ThemePreferenceManager
                ) as Any
            }

            18 -> {
                val scope = param1 as DiScope
                // The resolver gets its first theme from themeTypeState.value before subscribing,
                // so it holds a theme even if no event ever arrives.
                val context = scope.get(Context::class, null, null) as Context
                val themeController = scope.get(ThemeController::class, null, null) as ThemeController
                val resolver = ThemeResolver(context)
                // DARK, compared by identity on the enum constant, selects style 2132017771, and
                // any other theme type selects 2132017772. For example, a DARK state wraps the
                // context with 2132017771, and a later event with another theme type re-wraps it
                // with 2132017772.
                resolver.theme =
                    ContextThemeWrapper(
                        context,
                        if (themeController.themeTypeState.value === ThemeType.DARK) 2132017771 else 2132017772
                    )
                // Re-wrap the context whenever the theme changes
                kotlinx.coroutines.rx3.d_2.b(themeController.eventsChannel)
                    .subscribe(mr.g_2({ themeType ->
                        resolver.theme =
                            ContextThemeWrapper(
                                context,
                                if ((themeType as ThemeData).themeType === ThemeType.DARK) 2132017771 else 2132017772
                            )
                    }, { throwable: Throwable -> Log2.e(throwable) }, io.reactivex.rxjava3.internal.functions.c_2.c))
                return resolver as Any
            }

            19 -> {
                val scope = param1 as DiScope
                return DarkThemeChecker(scope.get(ThemeController::class, null, null) as ThemeController) as Any
            }

            20 -> {
                val scope = param1 as DiScope
                val application: Application
                // Any exception from the Application lookup is replaced by the error built below.
                // That error's message tells how to register the Android context, and the original
                // exception is not attached.
                try {
                    application = scope.get(Application::class, null, null) as Application
                } catch (e: Exception) {
                    throw androidx.concurrent.futures.c_2(
                        "Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.",
                        3
                    )
                }
                // The store comes from the dataStore extension property on the resolved
                // Application, so it is tied to the application object rather than to an Activity.
                return application.dataStore as Any
            }

            21 -> {
                val scope = param1 as DiScope
                // The provider is built from the scope's Context alone.
                return LocationProvider(scope.get(Context::class, null, null) as Context) as Any
            }

            22 -> {
                val scope = param1 as DiScope
                // The holder pairs the scope's Context with the Gson instance registered in the
                // same scope.
                return ContextGsonHolder(
                    scope.get(Context::class, null, null) as Context,
                    scope.get(com.google.gson.Gson::class, null, null) as com.google.gson.Gson
                ) as Any
            }

            23 -> {
                // Case 23 reads neither argument and returns a Backoff built with 0.
                val definition = Backoff(0)
                HashMap<Any, Any>()
                return definition as Any
            }

            24 -> {
                // Cases 24 and 25 take no dependencies and construct a new object on each call of
                // the case. Whether callers share it is decided where the definition is
                // registered.
                return RxSchedulers() as Any
            }

            25 -> {
                return DispatcherProvider() as Any
            }

            26 -> {
                val scope = param1 as DiScope
                // The context is layered left to right: the process-wide lifecycleScope context,
                // then the DispatcherProvider's dispatcher, then the element from ls.J_2.f(). With
                // CoroutineContext.plus, a right-hand element replaces any left-hand element with
                // the same key, so the provider's dispatcher replaces the one that lifecycleScope
                // brings.
                return ls.J_2.c(
                    ProcessLifecycleOwner.get().lifecycleScope.coroutineContext.plus(
                        (scope.get(DispatcherProvider::class, null, null) as DispatcherProvider).dispatcher
                    ).plus(ls.J_2.f())
                ) as Any
            }

            27 -> {
                val basePresenters = emptyArray<BaseSubjectPresenter>()
                // Like case 12, this presenter is built with an empty presenter array and reads
                // nothing from the scope or the parameters.
                return InteractorPresenter<Any>(*basePresenters) as Any
            }

            28 -> {
                val scope = param1 as DiScope
                // AppModule is served through its own definition.
                return scope.get(AppModule::class, null, null) as AppModule as Any
            }

            else -> {
                // This branch covers every caseIndex other than 0 to 28, including negative
                // values, and behaves exactly like case 16.
                val scope = param1 as DiScope
                return scope.get(UserStateManager::class, null, null) as UserStateManager as Any
            }
        }
    }
}
