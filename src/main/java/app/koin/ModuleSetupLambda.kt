/*
 * Packs about thirty small functions into one Function1 class, with the integer given at
 * construction choosing which one runs. Some cases fill Koin modules and scopes with definitions.
 * The rest either copy a UI state with a few fields changed or read one value from their argument.
 * Each module case builds a BeanDefinition by hand, wraps it in a factory, single or scoped
 * instance factory, and indexes it in the module, sometimes adding secondary types through binds.
 * Cases 3 and 23 pass further instances of this class as scope blocks. Koin runs such a block at
 * once inside module.scope, so the nested definitions land in the same module during the outer
 * call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.koin

import android.view.View
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition as DefinitionOptions
import settings.betslip.SettingsJalvedorFragment
import org.koin.dsl.binds
import com.norrivia.common.filter.HeaderFilterContainerView
import com.norrivia.menu.theme.ThemePreferenceManager
import com.norrivia.user.data.rest.model.LimitStatusType
import com.norrivia.user.data.rest.model.PlayerLimit
import com.norrivia.user.feature.accountlocked.model.AccountLockedState
import com.norrivia.user.feature.syvodor.model.SyvoDorState
import com.norrivia.user.feature.syvodor.model.SyvoDorStepType
import com.norrivia.user.feature.money.fenretia.model.BrileVioState
import app.dispatch3.DebugToolsFragment
import app.di.definitions.KoinDefinitions
import org.koin.dsl.ScopeDSL as KoinScope
import app.favorites2.FavoritesCompetitionMapper
import favoritecompetitions.FavoritesCompetitionsFragment
import favoritecompetitions.FavoritesCompetitionsPresenter
import favoritecompetitionui.FavoritesCompetitionProvider
import app.favorites.FavoritesCompetitionViewHolderFactory
import app.favorites.ui.FavoritesPageFragment
import kotlinx.coroutines.flow.Flow
import app.games.model.GamesUser as GameItem
import game.OddsFormatter
import mapper.RedirectGameMapper
import mapper.ScreenOpenDataMapper
import menu.help.HelpFragment
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.ScopedInstanceFactory as ScopedInstance
import org.koin.core.instance.SingleInstanceFactory as SingleInstance
import io.ktor.client.plugins.HttpTimeout
import org.koin.core.module.Module as ScopeModule
import app.settings.language.SettingsLanguageMapper
import app.launch.bridge.LaunchGameFragment
import app.launch.bridge.LaunchGameViewModel
import app.casino.launchgame.LaunchGameAppBarMapper
import launchgame.LaunchGameErrorHandler
import app.casino.launchgame.LaunchGameErrorMapper
import launchgame.LaunchGameInteractor
import launchgame.LaunchGameMapper
import app.menu.MenuFragment
import app.menu.MenuPresenter
import analytics.MenuAnalyticsEventLogger
import menuitems.MenuItemsProvider
import app.menu2.MenuListFragment
import app.menu2.MenuListPresenter
import app.di2.DefinitionFactory
import app.di2.KoinModuleBlock
import menu.navigation.MenuNavigator
import notifications2.NotificationsFragment
import notificationslist.NotificationsListFragment
import app.notifications4.NotificationsPageFragment
import notifications7.NotificationsPagerFragment
import settings.notifications2.NotificationSportsStateMapper
import org.bouncycastle.crypto.engines.a_2
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.Kind
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.registry.ScopeRegistry
import gamedata.LaunchRepositoryHolder
import session.SessionManager
import menu.MenuListFragment as SettingsFragment
import menu.MenuPresenter as SettingsUiStateMapper
import app.menu.settings.SettingsUiStateMapper as SettingsInteractor
import settingsgeneral.SettingsGeneralFragment
import com.norrivia.menu.settings.main.adapter.SettingsAdapter
import com.norrivia.menu.settings.SettingsListener as SettingsMapper
import settings.navigation.SettingsNavigator
import settings.notifications.SettingsNotificationsFragment
import settings.notifications.SettingsNotificationsPresenter
import settingsnotifications.SettingsNotificationsAdapter
import notifications.sports.settings.SettingsNotificationsSportFragment
import app.share.ShareViewModelHolder
import sharing.SharingPolicy
import app.sse.model.SseLine
import stateflow.createStateFlow
import usersubscription.UserSubscriber
import survey.NotificationRepository
import survey.SubscriptionViewModel
import app.theme4.ThemeChooserFragment
import themechooser.ThemeChooserNavigator
import app.theme4.ThemeChooserViewModel
import app.uistate.items.UiStateItemMapper
import notificationmatchesmapping.NotificationMatchesMapper
import app.clicklisteners.SettingsUsageStatisticsFragment
import utils.StringUtils
import app.wiki.navigation.WikiNavigator
import kotlin.reflect.KClass

/**
 * Shared lambda whose behaviour (Koin module/scope setup or a state update) is selected by [caseIndex].
 */
@OptIn(KoinInternalApi::class)
class ModuleSetupLambda(@JvmField val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * Casts p1 to the type its case expects, so passing anything else throws ClassCastException.
     * Every index outside 0 to 28 falls to the else branch, which also expects a scope. Setup
     * cases return Unit; the others return a copied state or a read value, boxed as Any?.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val scope = p1 as KoinScope
                val module = scope.module
                // Factory kind means every resolve builds a new SubscriptionViewModel. The
                // definition carries the caller's scope qualifier, so it resolves only from
                // instances of that scope.
                val definition1 = BeanDefinition(scope.scopeQualifier, SubscriptionViewModel::class, null, KoinDefinitions(7), Kind.Factory, emptyList())
                val factory1 = FactoryInstanceFactory(definition1)
                module.indexPrimaryType(factory1)
                // binds adds NotificationRepository as a secondary type, so asking this scope for
                // NotificationRepository returns the SubscriptionViewModel built here.
                DefinitionOptions(module, factory1).binds(arrayOf(NotificationRepository::class))
                Unit
            }
            // Entering loading clears any earlier error; case 2 only drops the flag and keeps an
            // error that was set meanwhile.
            1 -> (p1 as AccountLockedState).copy(isLoading = true, error = null)
            2 -> (p1 as AccountLockedState).copy(isLoading = false)
            3 -> {
                val module = p1 as ScopeModule
                // Koin runs the case 4 block at once inside scope(), so the LaunchGameFragment
                // scope definitions join this module before the root ones below. The cast is only
                // a Function1 check at runtime, which this class already meets.
                module.scope(TypeQualifier(LaunchGameFragment::class), ModuleSetupLambda(4) as KoinScope.() -> Unit)
                // Every definition from here to the end of this case sits in the root scope, so
                // any scope can resolve it, not only the fragment's.
                val rootQualifier = ScopeRegistry.rootScopeQualifier
                // Each ParameterizedLambda(2, n) is handed over as the definition's build block;
                // only the index n changes between these entries.
                val definition1 = BeanDefinition(rootQualifier, LaunchRepositoryHolder::class, null, ParameterizedLambda(2, 6), Kind.Factory, emptyList())
                val factory1 = FactoryInstanceFactory(definition1)
                module.indexPrimaryType(factory1)
                DefinitionOptions(module, factory1)
                val definition2 = BeanDefinition(rootQualifier, ShareViewModelHolder::class, null, ParameterizedLambda(2, 7), Kind.Factory, emptyList())
                val factory2 = FactoryInstanceFactory(definition2)
                module.indexPrimaryType(factory2)
                DefinitionOptions(module, factory2)
                val definition3 = BeanDefinition(rootQualifier, ShareViewModelHolder::class, null, ParameterizedLambda(2, 8), Kind.Factory, emptyList())
                val factory3 = FactoryInstanceFactory(definition3)
                module.indexPrimaryType(factory3)
                DefinitionOptions(module, factory3)
                val definition4 = BeanDefinition(rootQualifier, UserSubscriber::class, null, ParameterizedLambda(2, 9), Kind.Factory, emptyList())
                val factory4 = FactoryInstanceFactory(definition4)
                module.indexPrimaryType(factory4)
                DefinitionOptions(module, factory4)
                val definition5 = BeanDefinition(rootQualifier, LaunchGameAppBarMapper::class, null, ParameterizedLambda(2, 10), Kind.Factory, emptyList())
                val factory5 = FactoryInstanceFactory(definition5)
                module.indexPrimaryType(factory5)
                DefinitionOptions(module, factory5)
                val definition6 = BeanDefinition(rootQualifier, LaunchGameMapper::class, null, ParameterizedLambda(2, 11), Kind.Factory, emptyList())
                val factory6 = FactoryInstanceFactory(definition6)
                a_2.x(module, factory6, module, factory6, "<this>")
                val definition7 = BeanDefinition(rootQualifier, LaunchGameErrorMapper::class, null, ParameterizedLambda(2, 12), Kind.Factory, emptyList())
                val factory7 = FactoryInstanceFactory(definition7)
                module.indexPrimaryType(factory7)
                DefinitionOptions(module, factory7)
                val definition8 = BeanDefinition(rootQualifier, LaunchGameErrorHandler::class, null, ParameterizedLambda(2, 13), Kind.Factory, emptyList())
                val factory8 = FactoryInstanceFactory(definition8)
                a_2.x(module, factory8, module, factory8, "<this>")
                // The launch game view model's odds formatter, redirect mapper and screen-open mapper (KoinDefinitions 8).
                for ((type, index) in listOf(OddsFormatter::class to 18, RedirectGameMapper::class to 19, ScreenOpenDataMapper::class to 20)) {
                    // Only indexPrimaryType is called here, so these three types are found under
                    // their own class with no secondary types. Being Factory kind, each resolve
                    // gives a fresh instance.
                    module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, type, null, ParameterizedLambda(2, index), Kind.Factory, emptyList())))
                }
                Unit
            }
            4 -> {
                val scope = p1 as KoinScope
                val module = scope.module
                // Factory inside the fragment scope gives a new LaunchGameViewModel per request.
                // The Scoped interactor below is built once per LaunchGameFragment scope instance
                // and shared until that scope closes.
                val definition1 = BeanDefinition(scope.scopeQualifier, LaunchGameViewModel::class, null, KoinDefinitions(8), Kind.Factory, emptyList())
                val factory1 = FactoryInstanceFactory(definition1)
                module.indexPrimaryType(factory1)
                val definition2 = BeanDefinition(scope.scopeQualifier, LaunchGameInteractor::class, null, KoinDefinitions(9), Kind.Scoped, emptyList())
                val scoped2 = ScopedInstance(definition2)
                module.indexPrimaryType(scoped2)
                // The SessionManager definition is handed to StringUtils.registerScoped rather
                // than wrapped inline; cases 24 to 28 close the same way.
                StringUtils.registerScoped(BeanDefinition(scope.scopeQualifier, SessionManager::class, null, KoinDefinitions(10), Kind.Scoped, emptyList()), module, module, "module", "factory")
                Unit
            }
            5 -> {
                val httpTimeoutCapabilityConfiguration = (p1 as HttpTimeout.HttpTimeoutCapabilityConfiguration)
                // Ktor treats Long.MAX_VALUE as its infinite timeout, so requests from this client
                // never hit the request timeout. Connect and socket timeouts are not touched here.
                httpTimeoutCapabilityConfiguration.requestTimeoutMillis = Long.MAX_VALUE
                Unit
            }
            // Ignores its argument and returns Unit.
            6 -> Unit
            // copy(true) sets the first constructor parameter by position. Reordering
            // BrileVioState's parameters would change which field this and case 8 toggle.
            7 -> (p1 as BrileVioState).copy(true)
            8 -> (p1 as BrileVioState).copy(false)
            // Cases 9 and 10 both return balance unchanged, so a change to that field affects both
            // indices alike.
            9 -> (p1 as GameItem).balance
            10 -> (p1 as GameItem).balance
            // Returns the view's selected flag, boxed as a Boolean because invoke returns Any?.
            11 -> (p1 as View).isSelected
            // trim drops leading and trailing whitespace, for example "  42 \n" becomes "42".
            // toString makes the result a String whatever type trim returns.
            12 -> (p1 as SseLine).value.trim().toString()
            // Case 13 only clears the error; cases 14 and 15 switch the step and leave loading and
            // error as they are.
            13 -> (p1 as SyvoDorState).copy(errorMessage = null)
            14 -> (p1 as SyvoDorState).copy(stepType = SyvoDorStepType.CLOSED)
            15 -> (p1 as SyvoDorState).copy(stepType = SyvoDorStepType.REOPENING)
            // Same loading pattern as AccountLockedState: starting clears the error, and case 17
            // stops loading without touching it.
            16 -> (p1 as SyvoDorState).copy(isLoading = true, errorMessage = null)
            17 -> (p1 as SyvoDorState).copy(isLoading = false)
            // Scales by 0.7 in Float arithmetic: 100f gives 70f, and 1f gives about 0.7f, since
            // 0.7 has no exact binary form.
            18 -> (p1 as Float) * 0.7f
            19 -> {
                val flow = (p1 as Flow<*>)
                // The cast to Flow<*> does not check the element type, so whatever the flow emits
                // passes straight to createStateFlow with the eagerly policy.
                val stateFlow = flow.createStateFlow(SharingPolicy.eagerly)
                stateFlow
            }
            20 -> {
                val playerLimit = (p1 as PlayerLimit)
                // Both conditions must hold, and the amount is compared exactly. ACTIVE with 0.0
                // gives true, while ACTIVE with 0.01, or any other status with 0.0, gives false.
                playerLimit.status == LimitStatusType.ACTIVE && playerLimit.amount == 0.0
            }
            21 -> {
                val playerLimit2 = (p1 as PlayerLimit)
                // An ordinal is the constant's declaration position, so reordering or inserting
                // LimitStatusType constants changes the numbers returned here. The same holds for
                // the type ordinal in case 22.
                playerLimit2.status.ordinal
            }
            22 -> {
                val playerLimit3 = (p1 as PlayerLimit)
                playerLimit3.type.ordinal
            }
            23 -> {
                val module = p1 as ScopeModule
                val rootQualifier = ScopeRegistry.rootScopeQualifier
                // Singletons in the root scope, one instance for the whole Koin application.
                val definition1 = BeanDefinition(rootQualifier, MenuNavigator::class, null, ParameterizedLambda(2, 14), Kind.Singleton, emptyList())
                val single1 = SingleInstance(definition1)
                module.indexPrimaryType(single1)
                // Read once and reused for every single below. When the module was declared with
                // createdAtStart, each single is queued to be built as soon as the module loads
                // rather than on first request.
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.prepareForCreationAtStart(single1)
                }
                DefinitionOptions(module, single1)
                val definition2 = BeanDefinition(rootQualifier, WikiNavigator::class, null, ParameterizedLambda(2, 15), Kind.Singleton, emptyList())
                val single2 = SingleInstance(definition2)
                module.indexPrimaryType(single2)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(single2)
                }
                DefinitionOptions(module, single2)
                val definition3 = BeanDefinition(rootQualifier, SettingsNavigator::class, null, ParameterizedLambda(2, 16), Kind.Singleton, emptyList())
                val single3 = SingleInstance(definition3)
                module.indexPrimaryType(single3)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(single3)
                }
                DefinitionOptions(module, single3)
                val definition4 = BeanDefinition(rootQualifier, MenuAnalyticsEventLogger::class, null, ParameterizedLambda(2, 17), Kind.Singleton, emptyList())
                val single4 = SingleInstance(definition4)
                module.indexPrimaryType(single4)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(single4)
                }
                DefinitionOptions(module, single4)
                // Scopes handed a KoinModuleBlock get their definitions from that block. Scopes
                // handed ModuleSetupLambda run cases 24 to 29 of this class at this point.
                module.scope(TypeQualifier(HelpFragment::class), KoinModuleBlock(2))
                val definition5 = BeanDefinition(rootQualifier, ThemePreferenceManager::class, null, KoinDefinitions(11), Kind.Singleton, emptyList())
                val single5 = SingleInstance(definition5)
                module.indexPrimaryType(single5)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(single5)
                }
                // Each TypeQualifier names a fragment class, so these definitions resolve only
                // from a scope opened for that fragment type.
                module.scope(TypeQualifier(SettingsFragment::class), ModuleSetupLambda(25) as KoinScope.() -> Unit)
                module.scope(TypeQualifier(SettingsNotificationsFragment::class), ModuleSetupLambda(26) as KoinScope.() -> Unit)
                module.scope(TypeQualifier(MenuFragment::class), ModuleSetupLambda(27) as KoinScope.() -> Unit)
                module.scope(TypeQualifier(MenuListFragment::class), ModuleSetupLambda(28) as KoinScope.() -> Unit)
                module.scope(TypeQualifier(ThemeChooserFragment::class), ModuleSetupLambda(29) as KoinScope.() -> Unit)
                // Factory kind in the root scope, so any scope can get a fresh MenuItemsProvider.
                val definition6 = BeanDefinition(rootQualifier, MenuItemsProvider::class, null, KoinDefinitions(12), Kind.Factory, emptyList())
                val factory6 = FactoryInstanceFactory(definition6)
                module.indexPrimaryType(factory6)
                module.scope(TypeQualifier(SettingsNotificationsSportFragment::class), KoinModuleBlock(0))
                module.scope(TypeQualifier(SettingsGeneralFragment::class), KoinModuleBlock(1))
                module.scope(TypeQualifier(SettingsUsageStatisticsFragment::class), KoinModuleBlock(3))
                module.scope(TypeQualifier(SettingsJalvedorFragment::class), KoinModuleBlock(4))
                module.scope(TypeQualifier(DebugToolsFragment::class), KoinModuleBlock(5))
                module.scope(TypeQualifier(NotificationsFragment::class), KoinModuleBlock(6))
                module.scope(TypeQualifier(NotificationsListFragment::class), KoinModuleBlock(7))
                module.scope(TypeQualifier(NotificationsPageFragment::class), KoinModuleBlock(8))
                module.scope(TypeQualifier(NotificationsPagerFragment::class), KoinModuleBlock(9))
                module.scope(TypeQualifier(FavoritesPageFragment::class), KoinModuleBlock(10))
                // Registered last; its block, case 24, runs here with the
                // FavoritesCompetitionsFragment qualifier.
                module.scope(TypeQualifier(FavoritesCompetitionsFragment::class), ModuleSetupLambda(24) as KoinScope.() -> Unit)
                Unit
            }
            24 -> {
                val scope = p1 as KoinScope
                // Scoped kind: one presenter per FavoritesCompetitionsFragment scope instance,
                // shared by everything that resolves it from that scope.
                val definition1 = BeanDefinition(scope.scopeQualifier, FavoritesCompetitionsPresenter::class, null, DefinitionFactory(10), Kind.Scoped, emptyList())
                val scoped1 = ScopedInstance(definition1)
                val module = scope.module
                module.indexPrimaryType(scoped1)
                // Binding FavoritesCompetitionProvider means a request for the provider receives
                // this same scoped presenter instance.
                DefinitionOptions(module, scoped1).binds(arrayOf(FavoritesCompetitionProvider::class))
                val definition2 = BeanDefinition(scope.scopeQualifier, FavoritesCompetitionMapper::class, null, DefinitionFactory(11), Kind.Scoped, emptyList())
                val scoped2 = ScopedInstance(definition2)
                module.indexPrimaryType(scoped2)
                StringUtils.registerScoped(BeanDefinition(scope.scopeQualifier, FavoritesCompetitionViewHolderFactory::class, null, DefinitionFactory(12), Kind.Scoped, emptyList()), module, module, "module", "factory")
                Unit
            }
            25 -> {
                val scope = p1 as KoinScope
                // SettingsUiStateMapper and SettingsInteractor here are import aliases for
                // menu.MenuPresenter and app.menu.settings.SettingsUiStateMapper. SettingsMapper
                // aliases SettingsListener. The classes actually registered therefore differ from
                // their local names.
                val definition1 = BeanDefinition(scope.scopeQualifier, SettingsUiStateMapper::class, null, KoinDefinitions(19), Kind.Scoped, emptyList())
                val scoped1 = ScopedInstance(definition1)
                val module = scope.module
                module.indexPrimaryType(scoped1)
                // With binds, asking this scope for the settings listener type returns the same
                // instance as the definition above.
                DefinitionOptions(module, scoped1).binds(arrayOf<KClass<*>>(SettingsMapper::class))
                val definition2 = BeanDefinition(scope.scopeQualifier, SettingsInteractor::class, null, KoinDefinitions(20), Kind.Scoped, emptyList())
                val scoped2 = ScopedInstance(definition2)
                module.indexPrimaryType(scoped2)
                // SettingsNavigator is also a root singleton in case 23. A request from a
                // SettingsFragment scope finds this scoped definition before falling back to the
                // root one.
                val definition3 = BeanDefinition(scope.scopeQualifier, SettingsNavigator::class, null, KoinDefinitions(21), Kind.Scoped, emptyList())
                val scoped3 = ScopedInstance(definition3)
                module.indexPrimaryType(scoped3)
                StringUtils.registerScoped(BeanDefinition(scope.scopeQualifier, SettingsAdapter::class, null, KoinDefinitions(22), Kind.Scoped, emptyList()), module, module, "module", "factory")
                Unit
            }
            26 -> {
                val scope = p1 as KoinScope
                // Presenter and state mapper are built once per SettingsNotificationsFragment
                // scope instance and live until that scope closes.
                val definition1 = BeanDefinition(scope.scopeQualifier, SettingsNotificationsPresenter::class, null, KoinDefinitions(13), Kind.Scoped, emptyList())
                val scoped1 = ScopedInstance(definition1)
                val module = scope.module
                module.indexPrimaryType(scoped1)
                val definition2 = BeanDefinition(scope.scopeQualifier, NotificationSportsStateMapper::class, null, KoinDefinitions(14), Kind.Scoped, emptyList())
                val scoped2 = ScopedInstance(definition2)
                module.indexPrimaryType(scoped2)
                StringUtils.registerScoped(BeanDefinition(scope.scopeQualifier, SettingsNotificationsAdapter::class, null, KoinDefinitions(15), Kind.Scoped, emptyList()), module, module, "module", "factory")
                Unit
            }
            27 -> {
                val scope = p1 as KoinScope
                // MenuPresenter here is app.menu.MenuPresenter, not the menu.MenuPresenter that
                // case 25 imports under the alias SettingsUiStateMapper.
                val definition1 = BeanDefinition(scope.scopeQualifier, MenuPresenter::class, null, DefinitionFactory(4), Kind.Scoped, emptyList())
                val scoped1 = ScopedInstance(definition1)
                val module = scope.module
                module.indexPrimaryType(scoped1)
                StringUtils.registerScoped(BeanDefinition(scope.scopeQualifier, SettingsLanguageMapper::class, null, DefinitionFactory(5), Kind.Scoped, emptyList()), module, module, "module", "factory")
                Unit
            }
            28 -> {
                val scope = p1 as KoinScope
                // This scope belongs to app.menu2.MenuListFragment, which is a different class
                // from the menu.MenuListFragment aliased as SettingsFragment for case 25.
                val definition1 = BeanDefinition(scope.scopeQualifier, MenuListPresenter::class, null, DefinitionFactory(20), Kind.Scoped, emptyList())
                val scoped1 = ScopedInstance(definition1)
                val module = scope.module
                module.indexPrimaryType(scoped1)
                StringUtils.registerScoped(BeanDefinition(scope.scopeQualifier, NotificationMatchesMapper::class, null, DefinitionFactory(21), Kind.Scoped, emptyList()), module, module, "module", "factory")
                Unit
            }
            else -> {
                // Reached by index 29, the ThemeChooserFragment block, and by any other unlisted
                // index. The argument must be a ScopeDSL or the cast throws.
                val scope = p1 as KoinScope
                val module = scope.module
                val definition1 = BeanDefinition(scope.scopeQualifier, ThemeChooserViewModel::class, null, DefinitionFactory(13), Kind.Factory, emptyList())
                val factory1 = FactoryInstanceFactory(definition1)
                module.indexPrimaryType(factory1)
                // Factory kind plus binds means each request for ThemeChooserNavigator in this
                // scope builds a new ThemeChooserViewModel.
                DefinitionOptions(module, factory1).binds(arrayOf(ThemeChooserNavigator::class))
                Unit
            }
        }
    }
}
