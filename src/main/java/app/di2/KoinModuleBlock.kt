/*
 * Registers Koin definitions for one block, chosen by caseIndex. Invoke casts its argument to a
 * ScopeDSL for the scope cases or to a Module for the root case, and indexes instance factories
 * there. Three private helpers build a BeanDefinition with no qualifier and no secondary types,
 * wrap it in a scoped, singleton or factory instance factory, and index it by its primary type.
 * The root case also opens the survey, survey page and withdraw scopes with their bodies. The
 * internal-API opt-in covers building and indexing factories directly rather than through the DSL.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.di2

import app.clicklisteners.SettingsUsageStatisticsViewModel
import app.di.modules2.WithdrawPresenter
import app.di.modules2.WithdrawalFragment
import app.di6.DefinitionFactory4
import app.di.definitions.KoinDefinitions
import app.dispatch3.DebugToolsPresenter
import app.favorites.teams.FavoritesTeamsAdapterFactory
import app.favorites.teams2.FavoritesTeamsItemsDelegate
import app.gaming.offer.PopularTrendingSectionSource
import app.menu.sports.SettingsSportsAdapter
import app.menu3.NotificationSettingsSocialPresenter
import app.network.BingoApiHolder
import app.notifications5.SportNotificationsMapper
import app.settings.debugtool.SettingsDebugToolMapper
import app.settings.notifications.SettingsNotificationsSocialAdapter
import app.settings.social.SocialNotificationsSettingsMapper
import app.survey.prefs.CompletedSurveysStore
import app.survey2.SurveyFragment
import app.survey2.SurveyPagerViewModel
import stakeactions.PredefinedStakesActionListener as SettingsJalvedorActionListener
import app.settings.jalvedor.SettingsJalvedorDelegate as SettingsJalvedorListAdapter
import app.jalvedor.settings.JalvedorSettingsItemMapper as JalvedorSettingsMapper
import settings.betslip.SettingsJalvedorBase
import casino.mapping.CasinoSyncViewModel
import debugtool.DebugToolAdapterListener
import debugtooladapter.DebugToolAdapter
import favoritesteamsadapter.FavoritesTeamsActionListener
import gaming.sections.GamingSectionsProvider
import h9.GamesSectionDependencies
import help.HelpScreenStateMapper
import menu.help.HelpPresenter
import menuitems.MenuItemsMapper
import notificationmatches.NotificationMatchesActionListener
import notificationmatches.NotificationMatchesListAdapter
import notificationmatchesmapping.NotificationMatchesMapper
import notifications.sports.settings.SettingsNotificationsSportPresenter
import notifications2.NotificationsPresenter
import app.notifications4.NotificationsPageViewModel as NotificationsFavoritesActionListener
import notifications.favorites.ui.FavoritesViewHolderFactory as NotificationsFavoritesListAdapter
import app.favorites3.FavoritesListMapper as NotificationsFavoritesMapper
import notificationsmapping.NotificationsPagerMapper as NotificationsMapper
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.ScopeDSL
import org.koin.dsl.binds
import settingsmapping.SettingsMapper
import support.GetSurveyAnswersUseCase
import support.SaveAnsweredSurveyUseCase
import surveylocal.SurveyLocalSource
import usagestatisticsmapping.UsageStatisticsMapper
import kotlin.reflect.KClass
import notifications7.NotificationsPresenter as NotificationsPagerPresenter

/**
 * Module and scope blocks of the menu, settings, notifications and favorites screens, picked by [caseIndex]:
 * 0 to 10 declare one fragment scope each (p1 is its ScopeDSL), 15 declares the app's root definitions (p1 is
 * the Module, see AppModules) and the survey fragment scope (11).
 */
class KoinModuleBlock(@JvmField val caseIndex: Int) : Function1<Any?, Unit> {

    /**
     * Each branch's cast must match what the caller passes. A Module handed to cases 0 to 11, or a
     * ScopeDSL handed to case 15 or any other unlisted index, throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            // Scoped means one instance per open scope, so the presenter, mapper and adapter each
            // stay shared for as long as that scope is open.
            0 -> {
                val scope = p1 as ScopeDSL
                // The presenter is scoped, so the adapter (26) reports to the same instance the fragment shows.
                scope.declareScoped(SettingsNotificationsSportPresenter::class, DefinitionFactory(24))
                scope.declareScoped(SportNotificationsMapper::class, DefinitionFactory(25))
                scope.declareScoped(SettingsSportsAdapter::class, DefinitionFactory(26))
            }
            1 -> {
                val scope = p1 as ScopeDSL
                scope.declareScoped(SettingsMapper::class, DefinitionFactory(2))
            }
            2 -> {
                val scope = p1 as ScopeDSL
                // The help screen's presenter and its state mapper, one of each per scope.
                scope.declareScoped(HelpPresenter::class, DefinitionFactory(22))
                scope.declareScoped(HelpScreenStateMapper::class, DefinitionFactory(23))
            }
            3 -> {
                val scope = p1 as ScopeDSL
                scope.declareScoped(SettingsUsageStatisticsViewModel::class, DefinitionFactory(8))
                scope.declareScoped(UsageStatisticsMapper::class, DefinitionFactory(9))
            }
            4 -> {
                val scope = p1 as ScopeDSL
                // One scoped presenter: the fragment shows it, the adapter's rows report to it.
                scope.declareScoped(SettingsJalvedorActionListener::class, DefinitionFactory(17)).binds(arrayOf<KClass<*>>(SettingsJalvedorBase::class))
                scope.declareScoped(JalvedorSettingsMapper::class, DefinitionFactory(18))
                scope.declareScoped(SettingsJalvedorListAdapter::class, DefinitionFactory(19))
            }
            5 -> {
                val scope = p1 as ScopeDSL
                // The adapter (28) reaches the presenter through DebugToolAdapterListener: one scoped instance.
                scope.declareScoped(DebugToolsPresenter::class, KoinDefinitions(26)).binds(arrayOf<KClass<*>>(DebugToolAdapterListener::class))
                scope.declareScoped(SettingsDebugToolMapper::class, KoinDefinitions(27))
                scope.declareScoped(DebugToolAdapter::class, KoinDefinitions(28))
            }
            6 -> {
                val scope = p1 as ScopeDSL
                // Cases 6, 7 and 8 each pair a presenter or listener with its mapper, and 7 and 8
                // add a list adapter. The adapter in case 7 comes from DefinitionFactory index 3
                // rather than from an index next to its block's.
                scope.declareScoped(NotificationsPresenter::class, DefinitionFactory(6))
                scope.declareScoped(NotificationsMapper::class, DefinitionFactory(7))
            }
            7 -> {
                val scope = p1 as ScopeDSL
                scope.declareScoped(NotificationMatchesActionListener::class, DefinitionFactory(20))
                scope.declareScoped(NotificationMatchesMapper::class, DefinitionFactory(21))
                scope.declareScoped(NotificationMatchesListAdapter::class, DefinitionFactory(3))
            }
            8 -> {
                val scope = p1 as ScopeDSL
                scope.declareScoped(NotificationsFavoritesActionListener::class, DefinitionFactory(14))
                scope.declareScoped(NotificationsFavoritesMapper::class, DefinitionFactory(15))
                scope.declareScoped(NotificationsFavoritesListAdapter::class, DefinitionFactory(16))
            }
            9 -> {
                val scope = p1 as ScopeDSL
                // KoinDefinitions builds the pager's presenter in its fallback branch.
                scope.declareScoped(NotificationsPagerPresenter::class, KoinDefinitions(29))
            }
            10 -> {
                val scope = p1 as ScopeDSL
                // Cases 5, 9 and 10 use KoinDefinitions rather than DefinitionFactory. An index
                // belongs to whichever factory class is named, so KoinDefinitions 23 here is not
                // DefinitionFactory 23 of case 2.
                scope.declareScoped(FavoritesTeamsActionListener::class, KoinDefinitions(23))
                scope.declareScoped(FavoritesTeamsItemsDelegate::class, KoinDefinitions(24))
                scope.declareScoped(FavoritesTeamsAdapterFactory::class, KoinDefinitions(25))
            }
            11 -> {
                val scope = p1 as ScopeDSL
                // A new view model for each lookup; the fragment passes itself as parameter 0.
                val definition = BeanDefinition<Any>(scope.scopeQualifier, SurveyPagerViewModel::class, null, KoinDefinitions(3), Kind.Factory, emptyList())
                // This is built by hand instead of through declareScoped. Kind.Factory with a
                // FactoryInstanceFactory gives a new instance on each lookup, while the definition
                // is still indexed under the survey scope's qualifier.
                scope.module.indexPrimaryType(FactoryInstanceFactory(definition))
            }
            else -> {
                // 15: the root module.
                val module = p1 as Module
                // The casino sync view model watches the app's lifecycle, so there is one for the whole app.
                module.declareSingle(CasinoSyncViewModel::class, DefinitionFactory(28))
                // GamingSectionsProvider and BingoApiHolder are root singletons too, so each
                // lookup returns the first created instance.
                module.declareSingle(GamingSectionsProvider::class, DefinitionFactory(27))
                // DefinitionFactory builds the bingo API holder in its fallback branch.
                module.declareSingle(BingoApiHolder::class, DefinitionFactory(29))
                // Factory definitions run again on each lookup, so two lookups of the social
                // notifications presenter, for example, give two separate instances.
                module.declareFactory(MenuItemsMapper::class, DefinitionFactory(0))
                module.declareFactory(GamesSectionDependencies::class, KoinDefinitions(0))
                module.declareFactory(PopularTrendingSectionSource::class, KoinDefinitions(1))
                // CompletedSurveysStore is a singleton, so every lookup in the app returns the
                // same store.
                module.declareSingle(CompletedSurveysStore::class, KoinDefinitions(2))
                // Save and read use cases must share one local source for saved answers to be read back.
                module.declareSingle(SurveyLocalSource::class, KoinDefinitions(4))
                module.declareFactory(SaveAnsweredSurveyUseCase::class, KoinDefinitions(5))
                module.declareFactory(GetSurveyAnswersUseCase::class, KoinDefinitions(6))
                module.declareFactory(NotificationSettingsSocialPresenter::class, KoinDefinitions(16))
                module.declareFactory(SocialNotificationsSettingsMapper::class, KoinDefinitions(17))
                module.declareFactory(SettingsNotificationsSocialAdapter::class, KoinDefinitions(18))
                // Koin runs KoinModuleBlock(11) as this scope's body and hands it the ScopeDSL,
                // which is why case 11 casts p1 to ScopeDSL.
                module.scope(TypeQualifier(SurveyFragment::class), KoinModuleBlock(11))
                // A survey page's view model (ModuleSetupLambda 0: SubscriptionViewModel, also bound as its NotificationRepository).
                module.scope(TypeQualifier(survey.SurveyQuestionAdapter::class), app.koin.ModuleSetupLambda(0) as ScopeDSL.() -> Unit)
                // The withdraw screen's presenter (DefinitionFactory4 6), one per screen scope.
                module.scope(TypeQualifier(WithdrawalFragment::class)) { declareScoped(WithdrawPresenter::class, DefinitionFactory4(6)) }
            }
        }
    }

    /**
     * Builds a Kind.Scoped definition under this scope's qualifier and indexes its factory in the
     * scope's module. It returns a KoinDefinition handle so callers can chain binds, since only
     * the primary type is indexed here and secondary types come only from that call.
     */
    private fun ScopeDSL.declareScoped(type: KClass<*>, definition: Definition<Any>): KoinDefinition<Any> {
        val factory = ScopedInstanceFactory(BeanDefinition(scopeQualifier, type, null, definition, Kind.Scoped, emptyList()))
        module.indexPrimaryType(factory)
        return KoinDefinition(module, factory)
    }

    /**
     * A singleton under the root qualifier. Unlike declareScoped it returns no handle, so root
     * singletons declared this way take no extra bindings.
     */
    private fun Module.declareSingle(type: KClass<*>, definition: Definition<Any>) {
        val factory = SingleInstanceFactory(BeanDefinition(rootQualifier, type, null, definition, Kind.Singleton, emptyList()))
        indexPrimaryType(factory)
    }

    /**
     * Like declareSingle but with Kind.Factory and a FactoryInstanceFactory, so each lookup runs
     * the definition again.
     */
    private fun Module.declareFactory(type: KClass<*>, definition: Definition<Any>) {
        indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, type, null, definition, Kind.Factory, emptyList())))
    }

    // Koin's root scope qualifier, which root definitions are declared under.
    private val rootQualifier: Qualifier = StringQualifier("_root_")
}
